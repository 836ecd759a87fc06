/*
 * Boots and launches the app, then prints the menu's view tree with one line per view: class name,
 * resource entry name and quoted text where present, indented two spaces per depth. It asserts
 * nothing; it fails only if launching does.
 */
package com.elsalor.games.tamatamapet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on Robolectric's phone as its launcher does and prints the menu's screen:
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Phone.boot();
		print(Phone.launch().get().getWindow().getDecorView().findViewById(R.id.menuMain), "");
	}

	private static void print(View view, String indent) {
		// Views without an id print no name, since getResourceEntryName needs a real resource id.
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Recurses with two more spaces, so each child prints under its parent.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
