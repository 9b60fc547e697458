/*
 * Base for screens that use view binding. onCreate finds the binding class by reflection over the
 * generic superclass chain, inflates it, sets it as content and lets the subclass fill it.
 * Subclasses override either the initView extension or bindContent; onRegularStart is a separate
 * hook that does nothing by default.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The activity base: it inflates the view binding given as the screen's type argument, sets it as
 * content and hands it to initView.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Null until onCreate has inflated the view, so reading it before then gives null.
     */
    var binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = inflateBinding()
        binding = viewBinding
        setContentView(viewBinding.root)
        // Runs after setContentView, so the binding's views are already the activity's content.
        viewBinding.initView()
    }

    /**
     * Fills the screen from its binding. Java screens override it as initView(binding), or
     * override bindContent instead.
     */
    open fun VB.initView() = bindContent(this)

    @Throws(Exception::class)
    open fun bindContent(viewBinding: VB) {
    }

    /**
     * Called by app.core.ActivityTracker when the screen starts and the app does not come back from
     * the background; screens log their impression and load their banner here.
     */
    open fun onRegularStart() {
    }

    // The first binding class among the type arguments up the superclass chain, made by its static
    // inflate(LayoutInflater).
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        var type = javaClass.genericSuperclass
        while (true) {
            if (type is ParameterizedType) {
                val bindingClass = type.actualTypeArguments.firstOrNull {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                } as Class<*>?
                if (bindingClass != null) {
                    // inflate is static, so invoke gets a null receiver; a binding class without
                    // inflate(LayoutInflater) throws NoSuchMethodException.
                    return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
                }
                // With no binding argument at this level, the search moves to the raw class's own
                // superclass; e.g. Screen : Mid<String> and Mid : BaseActivity<ScreenBinding>
                // finds ScreenBinding on the second step.
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
    }
}
