/*
 * Checks that the reader collects a 1x4 ARGB image of 16 bytes from a stream that delivers it in
 * two 8-byte pieces. It also checks that the reader returns an empty pixel array when only 8 bytes
 * arrive.
 */
package org.freedesktop;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;

import org.junit.Test;

public class PixmapReaderTest
{
	@Test
	public void readsStreamInPiecesAndGivesEmptyPixmapWhenShort()
	{
		byte[] half = {1, 2, 3, 4, 5, 6, 7, 8};
		Pixmap full = PixmapReader.readPixmap(1, 4, new SequenceInputStream(new ByteArrayInputStream(half), new ByteArrayInputStream(half)));
		assertEquals(4, full.height);
		assertEquals(8, full.pixels[15]);
		assertEquals(0, PixmapReader.readPixmap(1, 4, new ByteArrayInputStream(half)).pixels.length);
	}
}
