package com.dorvavo.magclonerreader.downloaders.issuedownload;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The Class TestPdfDownload. Renders the first page of a local PDF to an
 * image and saves it to disk
 */
@TargetApi(21)
public class TestPdfDownload {
	/**
	 * Used only in the log line written when the output file cannot be created.
	 */
	private static final String TAG = "TestPDFRenderer";

	/**
	 * Render pdf to file.
	 * 
	 * @param originalLocalFile
	 *            the original local file
	 * @param height
	 *            the height
	 * @param renderedPdfImage
	 *            the file the rendered image is written to
	 */
	public static void renderPdfToFile(File originalLocalFile, int height,
			File renderedPdfImage) {
		Bitmap b = null;

		ParcelFileDescriptor fd;
		try {
			// PdfRenderer takes ownership of this descriptor and closes it when the renderer is
			// closed. No separate close is needed on the path where rendering succeeds.
			fd = ParcelFileDescriptor.open(originalLocalFile,
					ParcelFileDescriptor.MODE_READ_ONLY);
			// Both I/O failures below are swallowed, so the caller gets no signal. The only way to
			// tell success is whether renderedPdfImage was written.
			b = getRenderedBitmap(fd, height);
			createRenderedImage(b, renderedPdfImage);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	private static Bitmap getRenderedBitmap(ParcelFileDescriptor fd, int height)
			throws IOException {
		Bitmap b = null;
		PdfRenderer renderer = null;
		PdfRenderer.Page currentPage = null;
		try {
			renderer = new PdfRenderer(fd);

			// open page
			currentPage = renderer.openPage(0);

			// scale the page width to keep the aspect ratio at the requested height
			double scale = (double) height / currentPage.getHeight();
			// The page width is scaled to keep the aspect ratio. For example, a 612x792 page at height
			// 1024 gives a scale of about 1.293 and a width of 791.3, which the cast truncates to 791.
			double calculatedWidth = currentPage.getWidth() * scale;
			// PdfRenderer only renders into ARGB_8888 bitmaps; other configs make render throw.
			b = Bitmap.createBitmap((int) calculatedWidth, height,
					Bitmap.Config.ARGB_8888);

			// say we render for showing on the screen
			currentPage.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
		} finally {
			// close the page
			if (currentPage != null) {
				currentPage.close();
			}
			// The page must be closed before the renderer, or closing the renderer throws. Only one
			// page may be open at a time.
			if (renderer != null) {
				renderer.close();
			} else {
				fd.close();
			}
		}
		return b;
	}

	/**
	 * Writes the bitmap it's passed to the given file as a JPEG and recycles
	 * the bitmap.
	 *
	 * @param bitmap
	 *            the bitmap
	 * @param pageImageFile
	 *            the file to write to
	 * @return the file, or null if it could not be written
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private static File createRenderedImage(Bitmap bitmap, File pageImageFile)
			throws IOException {
		// Parent directories are created only when the target file does not exist yet.
		if (!pageImageFile.exists()) {
			pageImageFile.getParentFile().mkdirs();
			try {
				pageImageFile.createNewFile();
			} catch (IOException e1) {
				MCLog.e(TAG, "Unable to create new file");
				throw new IOException("Unable to create new file");
			}
		}

		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(pageImageFile);
			// Use the compress method on the Bitmap object to write image to
			// the OutputStream
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			return pageImageFile;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (NullPointerException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The bitmap is recycled on every path, including failures, so callers must not use it
			// after this call.
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
	}
}
