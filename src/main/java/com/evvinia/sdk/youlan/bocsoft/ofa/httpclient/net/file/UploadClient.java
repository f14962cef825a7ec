/*
 * Uploads one file to an image service over a plain TCP socket, resuming from an offset the server
 * gives, and reports progress through an UploadClientListener. The caller sets the file,
 * attributes, listener and UploadLogService, then calls run(), usually on a thread of its own.
 * run() sends a length-prefixed JSON header that includes a CRC32 of the whole file. It then reads
 * a sourceid=...;pos=... line, streams the file from that offset in DESede-encrypted blocks, and
 * reads a length-prefixed JSON result. The UploadLogService ties the file to a server sourceid so
 * that a later run can resume, and its entry is deleted on success.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file;

import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.NetConstent;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.SecureEngine;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.Utility;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * 文件上传
 */
public class UploadClient implements Runnable {
    private final String TAG = "UploadClient";
    private final String reqtype = "upload";
    private String sessionid;
    private String token;
    private long filelength;
    /**
     * CRC32 of the full file contents. It is set by formatHeadJson and sent in the header; after
     * that it is only logged.
     */
    private long crc;
    /**
     * Id that the upload log has bound to the file, sent so the server can resume an earlier
     * transfer; it is an empty string when no log service or file is set.
     */
    private String sourceid;
    /**
     * Default platform code; it equals UploadParams.PLATFORM.
     */
    private String platform = "00004";
    private String filename = "";

    private File file;
    private String name;

    /**
     * May be null; every on... helper checks it before calling.
     */
    private UploadClientListener listener;

    public UploadClient(String threadName) {
        this.name = threadName;
    }

    public void setListener(UploadClientListener listener) {
        this.listener = listener;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * sessionid and token are reset to empty strings when missing from the map, while filename and
     * platform keep their previous values.
     */
    public void setAttribute(Map<String, String> mapData) {
        sessionid = mapData.containsKey("sessionid") ? mapData.get("sessionid") : "";
        token = mapData.containsKey("token") ? mapData.get("token") : "";
        filename = mapData.containsKey("filename") ? mapData.get("filename") : filename;
        platform = mapData.containsKey("platform") ? mapData.get("platform") : platform;
    }

    /**
     * Reads the whole file in 64 KiB chunks through CRC32. It returns 0 when no file is set, and
     * wraps I/O errors in IllegalStateException so that run() reports them as f1002.
     */
    private long checksum() {
        long result = 0;
        if (file != null) {
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                CRC32 crcMaker = new CRC32();
                byte[] bytes = new byte[64 * 1024];
                int bytesRead;
                while ((bytesRead = is.read(bytes)) != -1) {
                    crcMaker.update(bytes, 0, bytesRead);
                }
                result = crcMaker.getValue();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return result;
    }

    /**
     * Sets the sourceid, filelength and crc fields as a side effect; run() later uses them for
     * progress and logging, so this must run before onUploadBegin. A JSONException is only
     * printed, which leaves a partly filled object.
     */
    private JSONObject formatHeadJson() {
        sourceid = uploadLogService != null && file != null ? uploadLogService
                .getBindId(file) : "";
        filelength = file == null ? 0 : file.length();

        crc = checksum();

        JSONObject headjson = new JSONObject();
        try {
            headjson.putOpt("reqtype", reqtype);
            headjson.putOpt("sessionid", sessionid);
            headjson.putOpt("token", token);
            headjson.putOpt("filelength", filelength);
            headjson.putOpt("crc", crc);
            headjson.putOpt("filename", filename);
            headjson.putOpt("sourceid", sourceid);
            headjson.putOpt("platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headjson;
    }

    /**
     * Frames the header as a big-endian two-byte length followed by the UTF-8 JSON. For example,
     * 300 bytes of JSON give the prefix 0x01 0x2C; the prefix can hold values up to 65535.
     */
    private byte[] formatHeadByte() {

        byte[] reqStr;
        JSONObject head = formatHeadJson();
        try {
            Log.i(TAG, "head info--->" + head);
            reqStr = head.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            reqStr = new byte[4];
            e.printStackTrace();
        }
        // 设置字节数组
        byte[] reLen = new byte[2];
        int length = reqStr.length;
        reLen[0] = (byte) ((length >> 8) & 0xFF);
        reLen[1] = (byte) (length & 0xFF);
        // 生成返回的字节数组
        byte[] sendMsg = new byte[2 + length];
        System.arraycopy(reLen, 0, sendMsg, 0, reLen.length);
        System.arraycopy(reqStr, 0, sendMsg, reLen.length, reqStr.length);

        return sendMsg;
    }

    /**
     * Resolves the configured image service host name. Any failure is printed and returns null,
     * which run() reports as f1003.
     */
    private String getServerIP() {
        InetAddress ipaddress = null;
        try {
            ipaddress = InetAddress.getByName(NetConstent.getIMAGE_SERVICE_URL());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ipaddress == null) {
            return null;
        } else {
            String ipStr = ipaddress.getHostAddress();
            Log.d(TAG, ipStr);
            return ipStr;
        }
    }

    @Override
    public void run() {
        Log.i(TAG, "上传开始" + "+" + name);
        byte[] headStream;
        try {
            // Building the header reads the whole file for the CRC, so an unreadable file ends the
            // run with f1002 before any connection is made.
            headStream = formatHeadByte();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            onUploadFail("f1002", e.toString());
            return;
        }
        // Always reports 0 as the start, even when the server later asks to resume from a later
        // offset.
        onUploadBegin(0, filelength);
        String ipAdd = getServerIP();

        if (ipAdd == null || "".equals(ipAdd)) {
            onUploadFail("f1003", "ip地址为空");
            return;
        }

        Socket socket = null;
        OutputStream outStream = null;
        PushbackInputStream inStream = null;
        RandomAccessFile fileOutStream = null;
        InputStream inputStream = null;
        BufferedInputStream reader = null;
        try {
            socket = new Socket(ipAdd, NetConstent.IMAGE_SERVICE_POST);
            socket.setKeepAlive(true);
            // Reads time out after one minute; the timeout surfaces as an exception and is
            // reported as f1002.
            socket.setSoTimeout(1 * 60 * 1000);

            outStream = socket.getOutputStream();
            outStream.write(headStream);

            inputStream = socket.getInputStream();
            inStream = new PushbackInputStream(inputStream);

            SecureEngine engine = SecureEngine.instance();
            // The server answers the header with a text line such as sourceid=ID;pos=OFFSET; a
            // line without sourceid fails with f1001.
            String response = StreamTool.readLine(inStream);
            Log.i(TAG, "Image upload result info--->" + response);
            if (response.contains("sourceid")) {
                // sourceid=...;pos=...
                int pos = 0;
                String[] strArr = response.split(";");
                // Takes the text after the first '=' in each part. For example,
                // sourceid=ab12;pos=16384 gives ab12 and 16384.
                String responseid = strArr[0].substring(strArr[0].indexOf("=") + 1);
                pos = Integer.valueOf(strArr[1].substring(strArr[1].indexOf("=") + 1));

                // Records the server-issued id for this file when no bound id was found, so that a
                // later run can send it.
                if (sourceid == null) {
                    uploadLogService.save(responseid, file);
                }
                Log.d(TAG, "\nuploadThread sourceid:" + (sourceid == null ? "null" : sourceid));
                Log.d(TAG, "\nuploadThread responseid:" + (responseid == null ? "null" : responseid));
                Log.d(TAG, "\nuploadThread pos:" + pos);
                // Opens the file read-only and seeks to the server's offset so that only the
                // remaining bytes are sent.
                fileOutStream = new RandomAccessFile(file, "r");

                fileOutStream.seek(Integer.valueOf(pos));

                byte[] buffer = new byte[8192];
                int len = 0;
                int sum = 0;
                Log.d("start read file", "" + System.currentTimeMillis());
                // A full 8192-byte read is encrypted as it is. A short read is rounded up to a
                // multiple of 8, because DESede/ECB/NoPadding works on whole 8-byte blocks; for
                // example, 13 bytes become 16, and the extra bytes come from whatever the buffer
                // already held.
                while ((len = fileOutStream.read(buffer)) != -1) {
                    byte[] buffer1;
                    if (len < 8192) {
                        // 补齐到 8 字节的整数倍
                        if (len % 8 > 0) {
                            len = (len / 8 + 1) * 8;
                        }
                        buffer1 = new byte[len];
                        System.arraycopy(buffer, 0, buffer1, 0, len);
                        buffer1 = engine.encryptFromByte(buffer1, "DESede/ECB/NoPadding");
                    } else {
                        buffer1 = engine.encryptFromByte(buffer, "DESede/ECB/NoPadding");
                    }

                    Log.i(TAG, "上传ing+" + name + sum);
                    int len1 = buffer1.length;
                    outStream.write(buffer1, 0, len1);
                    sum++;
                    // Progress assumes 8192 bytes per chunk and clamps to the file length. With
                    // pos 0 and a 20000-byte file it reports 8192, 16384, then 20000.
                    onUploading(pos + (long) sum * 8192 >= filelength ? filelength : pos + (long) sum * 8192, filelength);
                }
                Log.d("end read file", "" + System.currentTimeMillis());
                Log.d("filelength", "" + filelength);
                Log.d("crc", "" + crc);
                // 结束标志
                socket.shutdownOutput();

                reader = new BufferedInputStream(inputStream);

                // 解析返回结果，并做处理

                int length = 2;
                byte[] resLength = new byte[length];
                int lenRead = 0;
                while (lenRead < length) {
                    int n = reader.read(resLength, lenRead, length - lenRead);
                    if (n == -1) {
                        break;
                    }
                    lenRead += n;
                }
                String resLengthStr = Utility.hexString(resLength);
                int intResLength = Integer.parseInt(resLengthStr, 16);
                byte[] outputStrResult = new byte[intResLength];

                // Copies everything up to the end of the stream into a buffer sized from that
                // length.
                byte[] bufTmp = new byte[1024];
                int indexDstpos = 0;
                while (true) {

                    int bufLenTmp = reader.read(bufTmp);

                    if (bufLenTmp == -1) {
                        break;
                    }

                    Log.i(TAG, "返回ing+" + name + bufLenTmp);

                    System.arraycopy(bufTmp, 0, outputStrResult, indexDstpos, bufLenTmp);
                    indexDstpos += bufLenTmp;
                }

                String str_res = new String(outputStrResult);
                str_res = str_res.trim();
                Log.d(TAG, "uploadThread str_res:" + str_res);
                // A JYJG value of 0000 means success; any other code goes to onUploadFail together
                // with the JYMS message. An empty body also counts as success.
                if (!StringUtil.isNull(str_res)) {
                    JSONObject obj_res = new JSONObject(str_res);
                    String jgdm = obj_res.optString("JYJG");
                    if (jgdm != null && jgdm.equals("0000")) {
                        // 上传成功，清除上传日志
                        uploadLogService.delete(file);
                        onUploadSuccess();
                    } else {
                        String jyms = obj_res.optString("JYMS");
                        onUploadFail(jgdm, jyms);
                    }
                } else {
                    // 刚好上传完成
                    uploadLogService.delete(file);
                    onUploadSuccess();
                }
            } else {
                onUploadFail("f1001", "返回信息不包含sourceid");
            }

        } catch (Exception e) {
            e.printStackTrace();
            onUploadFail("f1002", e.toString());
        } finally {
            Log.i(TAG, "上传结束" + "+" + name);
            // Streams and the socket are closed whatever the outcome; errors while closing are
            // only printed.
            try {
                if (reader != null)
                    reader.close();
                if (fileOutStream != null)
                    fileOutStream.close();
                if (inStream != null)
                    inStream.close();
                
                if (inputStream != null)
                    inputStream.close();
                if (outStream != null)
                    outStream.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sets the interrupt flag of the thread that ran this method, after every run.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Maps files to server sourceids; formatHeadJson tolerates it being null.
     */
    private UploadLogService uploadLogService;

    public void setUploadLogService(UploadLogService uploadLogService) {
        this.uploadLogService = uploadLogService;
    }

    /**
     * The callback helpers forward to the listener only when one is set, and they run on the
     * thread executing run().
     */
    private void onUploadBegin(long startSize, long totalSize) {
        if (listener != null) {
            listener.onUploadBegin(startSize, totalSize);
        }
    }

    private void onUploading(long edSize, long totalSize) {
        if (listener != null) {
            listener.onUploading(edSize, totalSize);
        }
    }

    private void onUploadSuccess() {
        if (listener != null) {
            listener.onUploadSuccess();
        }
    }

    private void onUploadFail(String code, String msg) {
        if (listener != null) {
            listener.onUploadFail(code, msg);
        }
    }
}
