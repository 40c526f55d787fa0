import java.awt.Image;

import javax.swing.JApplet;

import netscape.javascript.JSObject;

public class myApplet extends JApplet {
	String fromJar; 
	Image theImage;

	/**
	 * This method will compare a reference image in the same directory as the
	 * applet and a capture screen image for equality within a tolerance
	 * threshold.
	 */
	public void compareImages() {

		ScreenCapture capture = new ScreenCapture();
		capture.captureScreen();

		String imageName = getParameter( "imageName" );
		
		String fileName = getParameter( "directoryName" ).concat( imageName );
		capture.saveImage( fileName, capture.getImage() );

		boolean passed = capture.compareImages( 
			capture.getImageFromJAR( imageName ),
			capture.openImageFile( fileName ), 
			20 ); // tolerance
		
		sendMsgToJS( passed );
	}

	/**
	 * Runs the action named by the applet parameter command.
	 */
	public void init() {

		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);

		String command = getParameter("command");

		if (command.equalsIgnoreCase("saveScreenImage")) {
			saveScreenImage();
		} else if (command.equalsIgnoreCase("compareImages")) {
			compareImages();
		}
	}

	/**
	 * This method will save the capture screen image to the file path
	 * indicated by the tag directoryName in HTML.
	 * 
	 */
	public void saveScreenImage() {

		try {
			
			ScreenCapture capture = new ScreenCapture();
			capture.grabScreenImage( 
				getParameter("directoryName").concat( getParameter("imageName") ) );
		}
		catch( Exception ex ) {
			ex.printStackTrace();
		}
	}

	/**
	 * This method will communicate at test result to JavaScript.
	 * 
	 * @param passed -
	 *            a boolean.
	 */
	public void sendMsgToJS( boolean passed ) {
		
		JSObject mainWindow = JSObject.getWindow(this);
		String[] args = {""};

		if( passed ) {
			mainWindow.call("resultTrue", args);
		}
		else {
			mainWindow.call("resultFalse", args);
		}
	}
}
