/*
 * Stand-in for Sun's old JPEG codec (com.sun.image.codec.jpeg): see JPEGCodec.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Writes an image as JPEG.
 */
public interface JPEGImageEncoder {

	/**
	 * @param image
	 *            The image to write
	 */
	void encode(BufferedImage image) throws IOException;
}
