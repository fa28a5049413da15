// Stands for Firebase Remote Config (com.google.firebase:firebase-config), which is not served by
// Maven Central and has no server to reach here: the values are the in-app defaults, read from
// res/xml/remote_config_defaults.xml (the SDK's defaults format) and from setDefaultsAsync(Map).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            // Defaults load on first use here, which Firebase's getInstance never does; its
            // setDefaultsAsync returns a Task and applies them later.
            instance.setDefaultsAsync(R.xml.remote_config_defaults);
        }
        return instance;
    }

    public void setDefaultsAsync(int resourceId) {
        String key = null;
        String tag = null;
        try (XmlResourceParser parser = MagicCutApplication.getContext().getResources().getXml(resourceId)) {
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText());
                    key = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable remote config defaults", e);
        }
    }

    public void setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
