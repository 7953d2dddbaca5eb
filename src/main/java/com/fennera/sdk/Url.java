package com.fennera.sdk;

/** The ad server's scheme. */
public final class Url {
    public static final String DOMAIN_PROTOCOL = "https://";
}
