package belsazo.device;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** What an app registers with TokenManager: its keys, labels, options, values, extras and observers. */
public class TokenConfig {
    public String primaryKey;
    public String primaryLabel;
    public String fallbackKey;
    public String fallbackLabel;
    public String firstOption;
    public String secondOption;
    public String thirdOption;
    public String fourthOption;
    public String fifthOption;
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public final Map<String, String> firstExtras = new LinkedHashMap<>();
    public final Map<String, String> secondExtras = new LinkedHashMap<>();
    public final Set<PglITokenObserver> observers = new CopyOnWriteArraySet<>();

    /** A value as the native side takes it: a missing one is empty. */
    String encode(String value) {
        return value == null ? "" : value;
    }
}
