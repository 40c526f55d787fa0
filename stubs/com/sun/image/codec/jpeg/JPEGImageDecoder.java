/*
 * Stand-in for Sun's old JPEG codec (com.sun.image.codec.jpeg): see JPEGCodec.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Reads a JPEG image.
 */
public interface JPEGImageDecoder {

	/**
	 * @return BufferedImage the decoded image.
	 */
	BufferedImage decodeAsBufferedImage() throws IOException;
}
