package com.bm.recruit.util.ftp;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FileTool {

	/**
	 * Description:向FTP服务器上传文件
	 * @param host FTP服务器hostname
	 * @param port FTP服务器端口
	 * @param username FTP登录账号
	 * @param password FTP登录密码
	 * @param filePath FTP服务器文件存放路径
	 * @param filename 上传到FTP服务器上的文件名
	 * @param input 输入流
	 * @return 成功返回true，否则返回false
	 */
	public static boolean uploadFile(String host, int port, String username, String password
			, String filePath, String filename, InputStream input) {
		// Returns false on a refused login, a missing upload directory or an IOException; the
		// directory is never created.
		FTPClient ftp = new FTPClient();
		boolean result = false;
		try {
			result = false;
		    int reply;
		    ftp.connect(host, port);
		    ftp.login(username, password);
		    //判断是否登录成功
		    reply = ftp.getReplyCode();
		    if (!FTPReply.isPositiveCompletion(reply)) {
		        //断开
		        ftp.disconnect();
		        return result;
		    }
		    //切换到上传目录
			if (!ftp.changeWorkingDirectory(filePath)) {
				return result;
			}
		    ftp.setFileType(FTP.BINARY_FILE_TYPE);
		    //设置上传文件
		    boolean stored = ftp.storeFile(filename, input);
		    // The caller's stream is closed only when storeFile is reached.
		    input.close();
		    ftp.logout();
		    result = stored;
		} catch (IOException e) {
		    e.printStackTrace();
		} finally {
		    // This runs on every path, including the early returns, so no connection is left open.
		    if (ftp.isConnected()) {
		        try {
		            ftp.disconnect();
		        } catch (IOException ioe) {
		        }
		    }
		}
		return result;
	}
}
