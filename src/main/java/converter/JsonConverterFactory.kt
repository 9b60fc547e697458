package converter

import com.squareup.moshi.Moshi
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

/** Retrofit's Moshi converter with its three options, as the app graph builds it. */
class JsonConverterFactory(
    moshi: Moshi,
    lenient: Boolean,
    failOnUnknown: Boolean,
    serializeNulls: Boolean,
) : Converter.Factory() {

    private val factory = MoshiConverterFactory.create(moshi).let {
        if (lenient) it.asLenient() else it
    }.let {
        if (failOnUnknown) it.failOnUnknown() else it
    }.let {
        if (serializeNulls) it.withNullSerialization() else it
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? = factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
