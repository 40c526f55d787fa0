import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.AWTException;
import java.awt.AWTPermission;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This classs will capture the Screen image and compare them.
 * 
 */
public class ScreenCapture {

	private Image image;

	/**
	 * Capturing the screen.
	 * 
	 */
	public void captureScreen() {
		try {
			Robot myRobot = new Robot();
			Toolkit ct = Toolkit.getDefaultToolkit();
			Rectangle myRectangle = new Rectangle(0, 0, (int) ct.getScreenSize()
					.getWidth(), (int) ct.getScreenSize().getHeight());
			image = myRobot.createScreenCapture(myRectangle);

		} catch (AWTException awtEx) {
			System.out.println(awtEx);
		}
	}

	/**
	 * Compare two images. Indicate if the percent difference between the images
	 * falls within the tolerance.
	 * 
	 */

	public boolean compareImages(Image otherImage, int tolerance) {
		int[] pixels = getPixels(image);
		int[] otherPixels = getPixels(otherImage);

		// Determine the number of allowed mismatches.
		// This will be a percent of the total number of pixels.
		int toleranceNum = tolerance * pixels.length / 100;
		// Pixels that one image lacks count as mismatches.
		int numFailed = Math.abs(pixels.length - otherPixels.length);

		int myLength = (pixels.length > otherPixels.length) ? otherPixels.length
				: pixels.length;

		for (int nPixel = 0; nPixel < myLength; nPixel++) {
			if (pixels[nPixel] != otherPixels[nPixel]) {
				numFailed++;
			}
		}

		if (numFailed > toleranceNum)
			return false;
		else {
			return true;
		}

	}

	/**
	 * Compare two images. Indicate if the percent difference between the images
	 * falls within the tolerance.
	 * 
	 * @param otherImage
	 *            The other image
	 * @param refImage
	 *            The reference image
	 * @param tolerance
	 *            The percent difference allowed
	 */

	public boolean compareImages(Image otherImage, Image refImage,
			int tolerance) {

		// A missing image never matches.
		if (otherImage == null || refImage == null
				|| (otherImage.getWidth(null) != refImage.getWidth(null))
				|| (otherImage.getHeight(null) != refImage.getHeight(null))) {

			return false;
		} else {

			int[] pixels = getPixels(refImage);
			int[] otherPixels = getPixels(otherImage);

			// Determine the number of allowed mismatches.
			// This will be a percent of the total number of pixels.
			int toleranceNum = tolerance * pixels.length / 100;
			int numFailed = 0;

			for (int nPixel = 0; nPixel < pixels.length; nPixel++)
				if (pixels[nPixel] != otherPixels[nPixel])
					numFailed++;

			if (numFailed > toleranceNum)
				return false;
			else
				return true;
		}
	}

	/**
	 * This method will return an Image object.
	 * 
	 * @return Image
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Get an image from the JAR file.
	 * 
	 * @param fileName
	 *            The file name.
	 * @return Image the image.
	 */
	public Image getImageFromJAR(String fileName) {
		if (fileName == null)
			return null;

		Toolkit.getDefaultToolkit();
		InputStream in = this.getClass().getResourceAsStream(fileName);
		try {
			
			JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(in);
			BufferedImage refImage = decoder.decodeAsBufferedImage();
			in.close();
			
			return refImage;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Place the pixel information about an image in an array.
	 * 
	 * @param image
	 *            The given image
	 * @return int[] the pixel array.
	 */
	private int[] getPixels(Image image) {
		int width = image.getWidth(null);
		int height = image.getHeight(null);

		int[] pixels = new int[width * height];

		PixelGrabber grabber = new PixelGrabber(image, 0, 0, width, height,
				pixels, 0, width);

		try {
			grabber.grabPixels();
		} catch (InterruptedException e) {
			throw new RuntimeException("Problem grabbing pixels.");
		}
		return pixels;
	}

	/**
	 * This method will capture the screen image.
	 * 
	 */
	public void getScreenImage() {
		try {
			AWTPermission myPerm = new AWTPermission("createRobot");
			myPerm.checkGuard(myPerm);
			Robot myRobot = new Robot();
			Toolkit ct = Toolkit.getDefaultToolkit();
			Rectangle myRectangle = new Rectangle(0, 0, (int) ct.getScreenSize()
					.getWidth(), (int) ct.getScreenSize().getHeight());
			image = myRobot.createScreenCapture(myRectangle);

		} catch (AWTException awtEx) {
			System.out.println(awtEx);
		}
	}

	/**
	 * This method will write the screen image to a JPG file.
	 * 
	 * @param String
	 *            fileName -will contain the file path/fileName.
	 * 
	 */

	public void grabScreenImage(String fileName) {
		try {
			Robot myRobot = new Robot();
			Toolkit ct = Toolkit.getDefaultToolkit();

			Rectangle myRectangle = new Rectangle(0, 0, (int) ct.getScreenSize()
					.getWidth(), (int) ct.getScreenSize().getHeight());
			BufferedImage screenImage = myRobot.createScreenCapture(myRectangle);
			screenImage.getData();
			OutputStream out = new FileOutputStream(fileName);
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
			encoder.encode(screenImage);
			out.close();

		} catch (AWTException awtEx) {
			System.out.println(awtEx);
		} catch (IOException ioEx) {
			System.out.println(ioEx);
		}
	}

	/**
	 * A JPEG image is read into an FileInputStream.
	 * 
	 * @param String
	 *            fileName path and file name to load as an image.
	 * @return Image the image.
	 */
	public Image openImageFile(String fileName) {
		BufferedImage refImage;
		try {
			
			FileInputStream imageFile = new FileInputStream(fileName);
			
			if (imageFile != null) {
				JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(imageFile);
				refImage = decoder.decodeAsBufferedImage();
				imageFile.close();
				return refImage;
			}
		} catch (Exception e) {
			System.out.println(e);
		}
		return null;
	}

	
	/**
	* Save the image to a JPG file.
	* @param fileName The file name
	* @param image The image
	*/
	
	public void saveImage( String fileName, Image image ) {
		try {
			OutputStream out = new FileOutputStream( fileName );
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder( out );
			encoder.encode( (BufferedImage)image );
			out.close();
		}
		catch( Exception ex ) {
			ex.printStackTrace();
		}
	}
	
	
}
