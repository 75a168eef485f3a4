/*
 * An Activity that turns down every search request.
 */
package ab.util;

import android.app.Activity;

public class NoSearchActivity extends Activity {
	@Override
	public boolean onSearchRequested() {
		return false;
	}
}
