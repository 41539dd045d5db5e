// Stand-in for Firebase Remote Config (not served here): one parameter's value, converted as the real SDK does.
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

public final class FirebaseRemoteConfigValue {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public long asLong() {
        // Non-numbers throw NumberFormatException; the SDK wraps that in a plain
        // IllegalArgumentException with its own message.
        return value.isEmpty() ? 0L : Long.parseLong(value.trim());
    }

    public boolean asBoolean() {
        if (TRUE.matcher(value).matches()) return true;
        if (FALSE.matcher(value).matches()) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }
}
