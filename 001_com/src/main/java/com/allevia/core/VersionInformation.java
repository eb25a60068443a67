package com.allevia.core;

import com.allevia.common.constants.IProductConstants;
import com.allevia.common.constants.Version;

/**
 * Version of the client product, read once from the core client's VersionInformation bundle
 * (MajorRelease.MinorRelease.BuildNumber). Without the bundle, the implementation version of the
 * jar holding this class is used, and "0.0" when there is none either.
 */
public final class VersionInformation
{
  /** The product version, for example "10.2.145". */
  public static final String VERSION = readVersion();

  private VersionInformation()
  {
  }

  private static String readVersion()
  {
    try
    {
      // Any failure reading the bundle, such as a missing key, falls back to the jar manifest.
      Version v = new Version(IProductConstants.COMP_PLANT_OPS_CORE_CLIENT);
      String version = v.getValue(Version.KEY_MAJOR_RELEASE) + "."
        + v.getValue(Version.KEY_MINOR_RELEASE);
      try
      {
        // The build number is optional; without it the version has only two parts, such as "10.2".
        version += "." + v.getValue(Version.KEY_BUILD_NUMBER);
      }
      catch (Exception noBuild)
      {
        // Major and minor release are enough.
      }
      return version;
    }
    catch (Exception e)
    {
      // getPackage can return null, and the manifest may have no implementation version.
      Package p = VersionInformation.class.getPackage();
      String implVersion = (p != null) ? p.getImplementationVersion() : null;
      return (implVersion != null) ? implVersion : "0.0";
    }
  }
}
