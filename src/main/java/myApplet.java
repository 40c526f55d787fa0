import java.awt.Image;
import java.nio.file.Paths;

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
		
		String fileName = getFileName();
		capture.saveImage( fileName, capture.getImage() );

		boolean passed = capture.compareImages( 
			capture.getImageFromJAR( imageName ),
			capture.openImageFile( fileName ), 
			20 ); // tolerance
		
		sendMsgToJS( passed );
	}

	/**
	 * This method will give the file path indicated by the tags directoryName
	 * and imageName in HTML, kept inside directoryName.
	 * 
	 * @return String the file path.
	 */
	String getFileName() {
		String directoryName = getParameter( "directoryName" );
		String fileName = directoryName.concat( getParameter( "imageName" ) );

		if( !Paths.get( fileName ).toAbsolutePath().normalize().startsWith(
				Paths.get( directoryName ).toAbsolutePath().normalize() ) ) {
			throw new SecurityException( "imageName leads out of directoryName: " + fileName );
		}
		return fileName;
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
			capture.grabScreenImage( getFileName() );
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
