/*
 * Computes MD5 digests of strings and files and renders them as uppercase hex; both md5 methods
 * return null instead of throwing when the digest step fails.
 */
package com.didi.payment.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class MD5Util {

    public static final String md5(final String s) {
        try {
          // Uses the platform default charset, so non-ASCII input can hash differently across
          // devices; a null s throws inside the try and yields null.
          byte[] btInput = s.getBytes();
          // 获得MD5摘要算法的 MessageDigest 对象
          MessageDigest mdInst = MessageDigest.getInstance("MD5");
          // 使用指定的字节更新摘要
          mdInst.update(btInput);
          // 获得摘要
          return toHex(mdInst.digest());
        } catch (Exception e) {
          e.printStackTrace();
          return null;
        }
    }
    
    
    public static String md5(File f) throws IOException {
        MessageDigest digest = null;
        FileInputStream in = null;
        DigestInputStream dis = null;
        byte temp[];
        String ret = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(f);
            dis = new DigestInputStream(in, digest);
            temp = new byte[10240];
            // The loop body is empty because DigestInputStream updates the digest with each chunk
            // it reads; the loop ends when read returns -1 at end of file.
            for (int i = dis.read(temp); i > 0; i = dis.read(temp)) {
            }
            digest = dis.getMessageDigest();

            ret = toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeQuietly(dis);
            IOUtil.closeQuietly(in);
        }
        return ret;
    }

    /**   
     * 将字节数组转换为大写十六进制字符串
     *    
     * @param b 待转换的字节数组
     * @return 十六进制字符串
     */
    public static String toHex(byte[] b) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        char[] resultCharArray =new char[b.length*2];
        int index = 0;
        for (byte c : b) {
                // The byte is sign-extended to int and the mask keeps one nibble: 0xAB gives index
                // 10 ('A') here and 11 ('B') below, so 16 digest bytes give 32 characters.
                resultCharArray[index++] = hexDigits[c >>>4 &0xf];
                resultCharArray[index++] = hexDigits[c & 0xf];
        }
        return new String(resultCharArray);
    }

}
