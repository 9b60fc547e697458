/*
 * Converts ConnectConfig objects to and from JSON objects with three int properties, port, timeout
 * and type, all of which have defaults. fromJson clears one bit of _mask0 per property read. It
 * uses the plain constructor when all three appear, and otherwise a reflective constructor cached
 * in constructorRef that receives the mask.
 */
package com.library.network.model;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * JSON adapter generated for [ConnectConfig].
 */
public final class ConnectConfigJsonAdapter extends JsonAdapter<ConnectConfig> {
  
  /**
   * Each name's index is both its case label and its bit in _mask0.
   */
  public final JsonReader.Options options;
  
  public final JsonAdapter<Integer> intAdapter;

  public volatile Constructor<ConnectConfig> constructorRef;

  public ConnectConfigJsonAdapter(final Moshi moshi) {
    options = JsonReader.Options.of("port", "timeout", "type");

    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "port");
  }

  @Override
  public ConnectConfig fromJson(final JsonReader reader) throws IOException {
    try {
      // Zero placeholders keep the values unboxable into the reflective constructor's int
      // parameters when a key is absent.
      Integer port = 0;
      int _mask0 = -1;
      Integer timeout = 0;
      Integer type = 0;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            port = intAdapter.fromJson(reader);
            // An absent key falls back to the default, but an explicit JSON null is rejected.
            if (port == null) {
              throw Util.unexpectedNull("port", "port", reader);
            }
            _mask0 &= ~1;
            break;
          case 1:
            timeout = intAdapter.fromJson(reader);
            if (timeout == null) {
              throw Util.unexpectedNull("timeout", "timeout", reader);
            }
            _mask0 &= ~2;
            break;
          case 2:
            type = intAdapter.fromJson(reader);
            if (type == null) {
              throw Util.unexpectedNull("type", "type", reader);
            }
            _mask0 &= ~4;
            break;
        }
      }
      reader.endObject();

      // Every property with a default value was present, so the primary constructor can be used.
      if (_mask0 == -8) {
        return new ConnectConfig(port, timeout, type);
      }

      // Synthetic constructor that applies the defaults of the properties whose mask bits are still set.
      Constructor<ConnectConfig> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // Three property ints, then the int mask, then the marker type.
        localConstructor = ConnectConfig.class.getDeclaredConstructor(int.class,
            int.class, int.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
      }

      // For {"port":443}, only bit 0 is cleared, so the mask is -2 and timeout and type get
      // ConnectConfig's defaults.
      return localConstructor.newInstance(port, timeout, type, _mask0, null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(final JsonWriter writer, final ConnectConfig value) throws IOException {
    // Rejects a null value. All three keys are always written.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("port");
    intAdapter.toJson(writer, value.port);
    writer.name("timeout");
    intAdapter.toJson(writer, value.timeout);
    writer.name("type");
    intAdapter.toJson(writer, value.type);
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(40).append("GeneratedJsonAdapter(ConnectConfig)").toString();
  }

  // Rethrows checked reflection exceptions unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
