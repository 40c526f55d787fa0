/*
 * Stand-in for Sun's old JPEG codec (com.sun.image.codec.jpeg), which left the JDK
 * in Java 7: only the members ScreenCapture calls. The JPEG work is done by javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Makes the JPEG decoders and encoders.
 */
public class JPEGCodec {

	/**
	 * A decoder that reads one JPEG image from the stream.
	 * 
	 * @param in
	 *            The stream
	 * @return JPEGImageDecoder the decoder.
	 */
	public static JPEGImageDecoder createJPEGDecoder(final InputStream in) {
		return new JPEGImageDecoder() {
			public BufferedImage decodeAsBufferedImage() throws IOException {
				BufferedImage image = ImageIO.read(in);
				if (image == null)
					throw new IOException("No image in the stream");
				return image;
			}
		};
	}

	/**
	 * An encoder that writes an image to the stream as JPEG.
	 * 
	 * @param out
	 *            The stream
	 * @return JPEGImageEncoder the encoder.
	 */
	public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
		return new JPEGImageEncoder() {
			public void encode(BufferedImage image) throws IOException {
				if (!ImageIO.write(image, "jpeg", out))
					throw new IOException("The image can't be written as JPEG");
			}
		};
	}
}
