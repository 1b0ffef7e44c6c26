/*
 * Contract through which the host app supplies its identity, version, loaded libraries, status
 * codes and extra metadata.
 */
package app.crash.core;

import java.util.List;
import java.util.Map;

public interface AppInfoProvider {
    Map<String, Object> getExtras();

    List<String> getLoadedLibraries();

    String getAppVersion();

    Map<String, Integer> getStatusCodes();

    String getAppId();

    String getDeviceId();

    Map<String, Object> getMetadata();
}
