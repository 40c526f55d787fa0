/*
 * Stand-in for the browser plug-in's bridge to the page's JavaScript (netscape.javascript).
 * There is no browser here: the page's window prints the name of each function it is
 * asked to call, alone on a line, to standard output.
 */
package netscape.javascript;

import java.applet.Applet;

/**
 * The page's window.
 */
public class JSObject {

	/**
	 * @param applet
	 *            The applet on the page
	 * @return JSObject the page's window.
	 */
	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	/**
	 * Calls a JavaScript function of the page.
	 * 
	 * @param methodName
	 *            The function's name
	 * @param args
	 *            Its arguments
	 * @return Object what it gives back: nothing here.
	 */
	public Object call(String methodName, Object[] args) {
		System.out.println(methodName);
		return null;
	}
}
