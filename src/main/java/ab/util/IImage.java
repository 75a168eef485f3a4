package ab.util;

/** Type for referencing one image of an IImageList. */
public interface IImage
{
}
