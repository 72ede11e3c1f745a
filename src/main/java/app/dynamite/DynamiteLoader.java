/*
 * Loads a module under a package name built once in the static initializer, then checks the
 * version it reports against a caller's minimum. It wraps the module and that version in a b0_2.
 */
package app.dynamite;

import android.content.Context;

import b3.b0_2;

import app.analytics2.ChannelHandler;

import m7.i0_2;

public final class DynamiteLoader {
   public static final long gmsVersion;
   public static final String gmsPackage;

   public static b0_2 load(Context context, long minVersion) {
      ChannelHandler holder = new ChannelHandler(w7.e_2.c, 16, (byte) 0);
      w7.e_2 module = w7.e_2.c(context, holder, gmsPackage);
      // The version is read from holder.second only after w7.e_2.c returns, so that call must fill
      // it in; i0_2.g is applied before it is unboxed.
      Integer version = (Integer) holder.second;
      i0_2.g(version);
      int versionValue = version;
      // A version of 0 bypasses the minimum check: 0 with minVersion 5 passes, 3 with 5 throws, 7
      // with 5 passes.
      if (versionValue != 0 && (long) versionValue < minVersion) {
         throw new IllegalStateException(String.format("Dynamite module version %d does not meet minimum requirement of %d", version, minVersion));
      } else {
         return new b0_2(versionValue, 9, module);
      }
   }

   static {
      j7.d_2 feature = d8.e_2.a;
      String featureName = String.valueOf(feature.z);
      String moduleName;
      // String.valueOf never returns null, so an empty name leaves just the prefix as the package
      // name.
      if (featureName.length() != 0) {
         moduleName = "com.google.android.gms.".concat(featureName);
      } else {
         moduleName = new String("com.google.android.gms.");
      }

      gmsPackage = moduleName;
      gmsVersion = feature.a();
   }
}
