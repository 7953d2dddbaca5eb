// Stands in for R8's name of commons-validator's UrlValidator (1.7 is on the class path):
// d.i is the default validator, a(url) says whether the URL is valid.
package org.apache.commons.validator.routines;

public final class d {
    public static final d i = new d();

    private d() {
    }

    public boolean a(String url) {
        return UrlValidator.getInstance().isValid(url);
    }
}
