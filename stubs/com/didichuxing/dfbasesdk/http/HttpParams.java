// Stand-in for the base SDK's HttpParams (outside code): only FileItem, bytes sent as a file part.
package com.didichuxing.dfbasesdk.http;

public class HttpParams {
    public static class FileItem {
        public final byte[] data;
        public final String fileName;

        public FileItem(byte[] data, String fileName) {
            this.data = data;
            this.fileName = fileName;
        }
    }
}
