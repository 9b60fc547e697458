/*
 * Converts ConfigModel objects to and from JSON objects through Moshi, handing each property's
 * value to a delegate adapter built once in the constructor. fromJson matches each key against
 * options and stores the value in a local variable. It also clears one bit of _mask0 for each
 * property that has a default and is read. After the object ends, it calls the public constructor
 * directly if every such property was seen. Otherwise it calls a reflective constructor, cached in
 * constructorRef, passing the mask so that ConfigModel fills in the missing values. toJson writes
 * all fifteen keys in the same order as options.
 */
package com.library.network.model;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * JSON adapter generated for [ConfigModel].
 */
public final class ConfigModelJsonAdapter extends JsonAdapter<ConfigModel> {
  
  /**
   * The order of names matters: selectName returns a name's index, which is both its case label in
   * fromJson and, for properties with defaults, the bit cleared in _mask0, so reordering breaks
   * both.
   */
  public final JsonReader.Options options;
  
  public final JsonAdapter<List<AdCfg>> adCfgsAdapter;

  public final JsonAdapter<ConfigForceUpdate> configForceUpdateAdapter;

  /**
   * One adapter per value type is shared. booleanAdapter serves four properties, intAdapter serves
   * six and stringAdapter serves two.
   */
  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<List<ConnectMode>> connectModesAdapter;

  /**
   * Null until the first fromJson call that needs defaults, then reused. It is volatile so other
   * threads see the stored value, and if two threads race, both only repeat the same lookup.
   */
  public volatile Constructor<ConfigModel> constructorRef;

  public ConfigModelJsonAdapter(final Moshi moshi) {
    this.options = JsonReader.Options.of("adCfgs", "configForceUpdate", "ipAdSwitch", "listAdSwitch",
        "status", "vgfCkLimit", "vgfConnOpAd", "vgfInterval", "vgfOpTime", "vgfCountryConn",
        "vpConTimeMax", "reportBackAd", "connectModes", "noVpnPackage", "fbCloseSize");

    // Types.newParameterizedType builds the List<AdCfg> type so Moshi resolves a list adapter that
    // decodes each element as AdCfg.
    adCfgsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AdCfg.class),
        EmptySet.INSTANCE, "adCfgs");

    configForceUpdateAdapter = moshi.adapter(ConfigForceUpdate.class, EmptySet.INSTANCE,
        "configForceUpdate");

    booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE,"ipAdSwitch");

    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "status");

    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "vgfCountryConn");

    connectModesAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConnectMode.class),
        EmptySet.INSTANCE, "connectModes");
  }

  @Override
  public ConfigModel fromJson(final JsonReader reader) throws IOException {
    // Everything sits inside the try so both JSON errors and reflection exceptions leave through
    // sneakyThrow.
    try {
      List<AdCfg> adCfgs = null;
      ConfigForceUpdate configForceUpdate = null;
      // Properties with defaults start at placeholder values such as false or 0, because the
      // reflective call unboxes them into primitive parameters, where null would fail. The real
      // default is chosen by ConfigModel when the bit stays set.
      Boolean ipAdSwitch = false;
      // Starts with all bits set. Reading the property at option index i clears bit i, so a set
      // bit later means "absent, use default".
      int _mask0 = -1;
      Boolean listAdSwitch = false;
      // Required properties start as null so that absence can be told apart after the loop.
      Integer status = null;
      Integer vgfCkLimit = 0;
      Boolean vgfConnOpAd = null;
      Integer vgfInterval = null;
      Integer vgfOpTime = null;
      String vgfCountryConn = null;
      Integer vpConTimeMax = 0;
      Boolean reportBackAd = false;
      List<ConnectMode> connectModes = null;
      String noVpnPackage = null;
      Integer fbCloseSize = 0;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          // An unknown key has both its name and its value skipped so the reader stays on the next
          // key. A duplicate known key simply overwrites the earlier value.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            adCfgs = adCfgsAdapter.fromJson(reader);
            // An explicit JSON null fails here with unexpectedNull. A key that never appears is
            // reported later with missingProperty.
            if (adCfgs == null) {
              throw Util.unexpectedNull("adCfgs", "adCfgs", reader);
            }
            break;
          case 1:
            // This value may be null, and a null still clears bit 1, so null is passed on instead
            // of the default.
            configForceUpdate = configForceUpdateAdapter.fromJson(reader);
            _mask0 &= ~2;
            break;
          case 2:
            ipAdSwitch = booleanAdapter.fromJson(reader);
            if (ipAdSwitch == null) {
              throw Util.unexpectedNull("ipAdSwitch", "ipAdSwitch", reader);
            }
            _mask0 &= ~4;
            break;
          case 3:
            listAdSwitch = booleanAdapter.fromJson(reader);
            if (listAdSwitch == null) {
              throw Util.unexpectedNull("listAdSwitch", "listAdSwitch", reader);
            }
            _mask0 &= ~8;
            break;
          case 4:
            status = intAdapter.fromJson(reader);
            if (status == null) {
              throw Util.unexpectedNull("status", "status", reader);
            }
            break;
          case 5:
            vgfCkLimit = intAdapter.fromJson(reader);
            if (vgfCkLimit == null) {
              throw Util.unexpectedNull("vgfCkLimit", "vgfCkLimit", reader);
            }
            _mask0 &= ~32;
            break;
          case 6:
            vgfConnOpAd = booleanAdapter.fromJson(reader);
            if (vgfConnOpAd == null) {
              throw Util.unexpectedNull("vgfConnOpAd", "vgfConnOpAd", reader);
            }
            break;
          case 7:
            vgfInterval = intAdapter.fromJson(reader);
            if (vgfInterval == null) {
              throw Util.unexpectedNull("vgfInterval", "vgfInterval", reader);
            }
            break;
          case 8:
            vgfOpTime = intAdapter.fromJson(reader);
            if (vgfOpTime == null) {
              throw Util.unexpectedNull("vgfOpTime", "vgfOpTime", reader);
            }
            break;
          case 9:
            // Nullable and without a mask bit, so if the key is absent the value stays null and is
            // passed as null.
            vgfCountryConn = stringAdapter.fromJson(reader);
            break;
          case 10:
            vpConTimeMax = intAdapter.fromJson(reader);
            if (vpConTimeMax == null) {
              throw Util.unexpectedNull("vpConTimeMax", "vpConTimeMax", reader);
            }
            _mask0 &= ~1024;
            break;
          case 11:
            reportBackAd = booleanAdapter.fromJson(reader);
            if (reportBackAd == null) {
              throw Util.unexpectedNull("reportBackAd", "reportBackAd", reader);
            }
            _mask0 &= ~2048;
            break;
          case 12:
            connectModes = connectModesAdapter.fromJson(reader);
            if (connectModes == null) {
              throw Util.unexpectedNull("connectModes", "connectModes", reader);
            }
            break;
          case 13:
            noVpnPackage = stringAdapter.fromJson(reader);
            break;
          case 14:
            fbCloseSize = intAdapter.fromJson(reader);
            if (fbCloseSize == null) {
              throw Util.unexpectedNull("fbCloseSize", "fbCloseSize", reader);
            }
            _mask0 &= ~16384;
            break;
        }
      }
      reader.endObject();

      // Every property with a default value was present, so the primary constructor can be used.
      if (_mask0 == -19503) {
        // The same required checks appear in both branches, because either path can be reached
        // with a required property missing.
        if (adCfgs == null) throw Util.missingProperty("adCfgs", "adCfgs", reader);
        if (status == null) throw Util.missingProperty("status", "status", reader);
        if (vgfConnOpAd == null) throw Util.missingProperty("vgfConnOpAd", "vgfConnOpAd", reader);
        if (vgfInterval == null) throw Util.missingProperty("vgfInterval", "vgfInterval", reader);
        if (vgfOpTime == null) throw Util.missingProperty("vgfOpTime", "vgfOpTime", reader);
        if (connectModes == null) throw Util.missingProperty("connectModes", "connectModes", reader);
        return new ConfigModel(adCfgs, configForceUpdate, ipAdSwitch, listAdSwitch, status, vgfCkLimit, vgfConnOpAd, vgfInterval, vgfOpTime, vgfCountryConn, vpConTimeMax, reportBackAd, connectModes, noVpnPackage, fbCloseSize);
      }

      // Synthetic constructor that applies the defaults of the properties whose mask bits are still set.
      Constructor<ConfigModel> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // Fifteen property types in ConfigModel's parameter order, then an int for the mask, then
        // the marker type. This must match the declared constructor exactly or the lookup throws.
        localConstructor = ConfigModel.class.getDeclaredConstructor(
            List.class, ConfigForceUpdate.class, boolean.class, boolean.class, int.class, int.class, boolean.class, int.class, int.class, String.class, int.class, boolean.class, List.class, String.class, int.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
      }
      if (adCfgs == null) throw Util.missingProperty("adCfgs", "adCfgs", reader);
      if (status == null) throw Util.missingProperty("status", "status", reader);
      if (vgfConnOpAd == null) throw Util.missingProperty("vgfConnOpAd", "vgfConnOpAd", reader);
      if (vgfInterval == null) throw Util.missingProperty("vgfInterval", "vgfInterval", reader);
      if (vgfOpTime == null) throw Util.missingProperty("vgfOpTime", "vgfOpTime", reader);
      if (connectModes == null) throw Util.missingProperty("connectModes", "connectModes", reader);

      // If only fbCloseSize was absent, bit 14 stays set and the mask is -19503 + 16384 = -3119,
      // while the placeholder 0 is passed for that slot. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(adCfgs, configForceUpdate, ipAdSwitch, listAdSwitch, status, vgfCkLimit, vgfConnOpAd, vgfInterval, vgfOpTime, vgfCountryConn, vpConTimeMax, reportBackAd, connectModes, noVpnPackage, fbCloseSize, _mask0, null);
    } catch (Throwable thrown) {
      // Any Throwable, including JsonDataException from Util and IOException, is rethrown as the
      // same object.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(final JsonWriter writer, final ConfigModel value) throws IOException {
    // A null value throws NullPointerException. Callers needing null output must wrap this adapter
    // with nullSafe().
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // Every key is written on each call, with nullable values left to the delegate adapters to
    // encode.
    writer.beginObject();
    writer.name("adCfgs");
    adCfgsAdapter.toJson(writer, value.adCfgs);
    writer.name("configForceUpdate");
    configForceUpdateAdapter.toJson(writer, value.configForceUpdate);
    writer.name("ipAdSwitch");
    booleanAdapter.toJson(writer, value.ipAdSwitch);
    writer.name("listAdSwitch");
    booleanAdapter.toJson(writer, value.listAdSwitch);
    writer.name("status");
    intAdapter.toJson(writer, value.status);
    writer.name("vgfCkLimit");
    intAdapter.toJson(writer, value.vgfCkLimit);
    writer.name("vgfConnOpAd");
    booleanAdapter.toJson(writer, value.vgfConnOpAd);
    writer.name("vgfInterval");
    intAdapter.toJson(writer, value.vgfInterval);
    writer.name("vgfOpTime");
    intAdapter.toJson(writer, value.vgfOpTime);
    writer.name("vgfCountryConn");
    stringAdapter.toJson(writer, value.vgfCountryConn);
    writer.name("vpConTimeMax");
    intAdapter.toJson(writer, value.vpConTimeMax);
    writer.name("reportBackAd");
    booleanAdapter.toJson(writer, value.reportBackAd);
    writer.name("connectModes");
    connectModesAdapter.toJson(writer, value.connectModes);
    writer.name("noVpnPackage");
    stringAdapter.toJson(writer, value.noVpnPackage);
    writer.name("fbCloseSize");
    intAdapter.toJson(writer, value.fbCloseSize);
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(40).append("GeneratedJsonAdapter(ConfigModel)").toString();
  }

  // Rethrows checked reflection exceptions unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown without wrapping. The
    // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
