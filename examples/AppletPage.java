import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Properties;

/**
 * Stand-in for the browser page that embeds myApplet: each NAME=VALUE argument
 * is one of the page's parameters, and the applet is started with them.
 */
public class AppletPage {

	/**
	 * @param args
	 *            The page's parameters, as NAME=VALUE.
	 */
	public static void main(String[] args) {
		final Properties params = new Properties();
		for (String arg : args) {
			int split = arg.indexOf('=');
			params.setProperty(arg.substring(0, split), arg.substring(split + 1));
		}

		myApplet applet = new myApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return null;
			}

			public URL getCodeBase() {
				return null;
			}

			public String getParameter(String name) {
				return params.getProperty(name);
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		applet.init();
	}
}
