/*
 * Turns raw bytes into an object and reports that object's class.
 */
package app.loader;

public interface BytesConverter {
   Object convert(byte[] bytes);

   Class getDataClass();
}
