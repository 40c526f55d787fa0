/*
 * Runs the applet through AppletPage.main and reads standard output, where the page's window
 * prints each JavaScript function name the applet calls. Saving is checked by the image's size and
 * by a ../ name writing nothing outside its folder; comparing expects resultTrue against a fresh
 * reference, then resultFalse under a full-screen white window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Color;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.JFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The applet's two commands, started as the README starts them.
 */
public class AppletPageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Starts the applet and gives back what the page's JavaScript was called with.
	 */
	static String page(String... params) {
		PrintStream out = System.out;
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		// Output goes to the buffer with autoflush; the finally puts the real stream back even if
		// main throws.
		System.setOut(new PrintStream(page, true));
		try {
			AppletPage.main(params);
		} finally {
			System.setOut(out);
		}
		// Trimming drops the line ending println added, so a single call reads as just its
		// function name.
		return page.toString().trim();
	}

	@Test
	public void saveScreenImageWritesTheScreen() throws Exception {
		page("command=saveScreenImage", "directoryName=" + folder.getRoot() + "/", "imageName=home.jpg");
		ScreenCaptureTest.assertScreenSized(new ScreenCapture().openImageFile(folder.getRoot() + "/home.jpg"));

		page("command=saveScreenImage", "directoryName=" + folder.newFolder("refs") + "/", "imageName=../out.jpg");
		// refs/../out.jpg would resolve to the folder root, so nothing may appear there.
		assertFalse(new File(folder.getRoot(), "out.jpg").exists());
	}

	@Test
	public void compareImagesTellsThePageWhetherTheScreenChanged() throws Exception {
		String classPath = new File(getClass().getResource("/").toURI()).getPath();
		page("command=saveScreenImage", "directoryName=" + classPath + "/", "imageName=reference.jpg");
		String[] compare = { "command=compareImages", "directoryName=" + folder.getRoot() + "/",
				"imageName=reference.jpg" };
		assertEquals("resultTrue", page(compare));

		JFrame cover = new JFrame();
		cover.setUndecorated(true);
		cover.getContentPane().setBackground(Color.WHITE);
		cover.setSize(Toolkit.getDefaultToolkit().getScreenSize());
		cover.setVisible(true);
		try {
			// Gives the window a second to be painted before the applet captures the screen.
			Thread.sleep(1000);
			assertEquals("resultFalse", page(compare));
		} finally {
			cover.dispose();
		}
	}
}
