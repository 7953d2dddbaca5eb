// Stands in for Firebase Cloud Messaging's RemoteMessage (push service, not served): sender, data payload
// and an optional notification payload; tests build one with the Builder.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * The Builder's string comes back from getFrom, while Firebase Cloud Messaging's Builder takes the
 * recipient; the public Notification constructor and setNotification exist only in this stub.
 */
public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public String getFrom() { return from; }
    public Map<String, String> getData() { return data; }
    public Notification getNotification() { return notification; }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) { this.title = title; this.body = body; }
        public String getTitle() { return title; }
        public String getBody() { return body; }
    }

    public static final class Builder {
        private final String from;
        private final Map<String, String> data = new HashMap<>();
        private Notification notification;

        public Builder(String from) { this.from = from; }
        public Builder addData(String key, String value) { data.put(key, value); return this; }
        public Builder setData(Map<String, String> values) { data.clear(); data.putAll(values); return this; }
        public Builder setNotification(Notification n) { notification = n; return this; }
        public RemoteMessage build() { return new RemoteMessage(from, new HashMap<>(data), notification); }
    }
}
