/*
 * Extends the app's base Application so each start also initializes Stetho with default settings.
 */
package cz.jalmevel.cityguide.demo;

import com.facebook.stetho.Stetho;

public class Application extends cz.jalmevel.cityguide.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
    }
}
