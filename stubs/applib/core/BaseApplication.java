// Stand-in for the maker's helper library applib, which no registry serves: the base class that
// FontStyleApplication extends.
package applib.core;

import android.app.Application;

public class BaseApplication extends Application {
}
