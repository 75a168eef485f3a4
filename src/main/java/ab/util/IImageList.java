/*
 * Defines the operations for a counted, indexable collection of IImage items, with lookup by Uri
 * or index, removal, bucket ids and close.
 */
package ab.util;

import android.net.Uri;

import java.util.HashMap;

/** Type for referencing a collection of Images. */
public interface IImageList
{
	public int getCount();
	public boolean isEmpty();
	
	public IImage getImageAt(final int n);
	public IImage getImageForUri(final Uri uri);
	
	public int getImageIndex(final IImage image);
	public boolean removeImageAt(int n);
	public boolean removeImage(IImage i);
	public HashMap<String, String> getBucketIds();
	public void close(); 
}
