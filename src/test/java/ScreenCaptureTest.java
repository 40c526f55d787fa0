/*
 * Checks ScreenCapture on small built images, on a live screen capture and on JPEG files in a
 * temporary folder; image builds black images with a known number of white pixels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ScreenCapture's jobs: comparing, capturing and the JPEG files.
 */
public class ScreenCaptureTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A black image whose first whitePixels pixels are white.
	 */
	static BufferedImage image(int width, int height, int whitePixels) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// Pixels fill row by row: n % width is the column and n / width the row, so 20 white
		// pixels at width 10 cover rows 0 and 1.
		for (int n = 0; n < whitePixels; n++)
			image.setRGB(n % width, n / width, 0xFFFFFF);
		return image;
	}

	/**
	 * Checks that an image has the screen's size.
	 */
	static void assertScreenSized(Image image) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals(screen.width, image.getWidth(null));
		assertEquals(screen.height, image.getHeight(null));
	}

	@Test
	public void compareImagesAllowsTheTolerance() {
		ScreenCapture capture = new ScreenCapture();
		// 20 of 100 pixels differ and pass with limit 20; 21 differ and fail, so the limit is
		// inclusive.
		assertTrue(capture.compareImages(image(10, 10, 20), image(10, 10, 0), 20));
		assertFalse(capture.compareImages(image(10, 10, 21), image(10, 10, 0), 20));
		// Images of different sizes, 10 by 10 and 10 by 9, don't match even when both are all
		// black.
		assertFalse(capture.compareImages(image(10, 10, 0), image(10, 9, 0), 20));
	}

	@Test
	public void capturedScreenComparesWithAnImage() {
		ScreenCapture capture = new ScreenCapture();
		capture.captureScreen();
		// The capture compared with its own image at tolerance 0 must match.
		assertTrue(capture.compareImages(capture.getImage(), 0));
		capture.getScreenImage();
		int width = capture.getImage().getWidth(null);
		int height = capture.getImage().getHeight(null);
		// An all-white image of the screen's size must differ from the capture beyond tolerance
		// 20.
		assertFalse(capture.compareImages(image(width, height, width * height), 20));
	}

	@Test
	public void jpegFilesAreWrittenAndRead() throws Exception {
		ScreenCapture capture = new ScreenCapture();
		String saved = new File(folder.getRoot(), "saved.jpg").getPath();
		capture.saveImage(saved, image(4, 3, 5));
		Image image = capture.openImageFile(saved);
		assertEquals(4, image.getWidth(null));
		assertEquals(3, image.getHeight(null));

		String grabbed = new File(folder.getRoot(), "grabbed.jpg").getPath();
		capture.grabScreenImage(grabbed);
		assertScreenSized(capture.openImageFile(grabbed));

		// A missing file, a null resource name and a missing resource give null instead of
		// throwing.
		assertNull(capture.openImageFile(new File(folder.getRoot(), "missing.jpg").getPath()));
		assertNull(capture.getImageFromJAR(null));
		assertNull(capture.getImageFromJAR("missing.jpg"));
	}
}
