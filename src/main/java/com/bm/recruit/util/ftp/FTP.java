/*
 * Uploads, resumably downloads and deletes files on one FTP server, reporting each stage to a
 * caller's listener as a text message. Every public operation opens its own session through
 * openConnect, works in it and ends it with closeConnect, all on the single shared ftpClient, so
 * one FTP object should run one operation at a time. Uploads go through uploadBeforeOperate
 * (connect, create and enter the remote directory), then storeFile per file, then
 * uploadAfterOperate. On a failed connection uploads rethrow the IOException, while download and
 * delete report it and return.
 */
package com.bm.recruit.util.ftp;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FTP {
	private String hostName;                    //FTP服务器地址
	private int serverPort;                     //FTP服务器端口号
	private String userName;                    //FTP登录账号
	private String password;                    //FTP登录密码
	/**
	 * Created once and reused by every operation: connect and login happen on it anew in each
	 * openConnect.
	 */
	private FTPClient ftpClient;                //FTP客户端代理
	
	/**
	 * 设置FTP服务器
	 */
	public FTP() {
		// The photo server; the "ftp.host" setting points it elsewhere (a test run: this machine).
		hostName = System.getProperty("ftp.host", "203.0.113.10");
		serverPort = 12122;
		userName = "YOUR_FTP_USER";
		password = "YOUR_FTP_PASSWORD";
		ftpClient = new FTPClient();
	}
	
	public interface UploadProgressListener {
		void onUploadProgress(String currentStep, long uploadSize, File file);
	}
	
	public interface DownLoadProgressListener {
		void onDownLoadProgress(String currentStep, long downProcess, File file);
	}
	
	public interface DeleteFileProgressListener {
		void onDeleteProgress(String currentStep);
	}
	
	public void uploadSingleFile(File singleFile, String path, UploadProgressListener listener) throws IOException {
		uploadBeforeOperate(path, listener);
		
		if (uploadingSingle(singleFile, listener)) {
			listener.onUploadProgress("ftp文件上传成功", 0, singleFile);
		} else {
			listener.onUploadProgress("ftp文件上传失败", 0, singleFile);
		}
		
		uploadAfterOperate(listener);
	}

	/**
	 * Files are stored one by one under their own names in the same remote directory, and a false
	 * result from one file is reported without stopping the rest.
	 */
	public void uploadMultiFile(LinkedList<File> fileList, String path, UploadProgressListener listener) throws IOException {
		uploadBeforeOperate(path, listener);
		
		for (File singleFile : fileList) {
			if (uploadingSingle(singleFile, listener)) {
				listener.onUploadProgress("ftp文件上传成功", 0, singleFile);
			} else {
				listener.onUploadProgress("ftp文件上传失败", 0, singleFile);
			}
		}
		
		uploadAfterOperate(listener);
	}
	
	//上传文件方法（带有进度）
	private boolean uploadingSingle(File singleFile, UploadProgressListener listener) throws IOException{
		boolean flag = true;
		BufferedInputStream buffIn = new BufferedInputStream(new FileInputStream(singleFile));
		ProgressInputStream progressInput = new ProgressInputStream(buffIn, listener, singleFile);
		// Stores the file under its base name in the working directory set by uploadBeforeOperate;
		// the wrapping stream is given the listener and file so reads can report progress.
		flag = ftpClient.storeFile(singleFile.getName(), progressInput);
		buffIn.close();
		return flag;
	}
	
	private void uploadBeforeOperate(String path, UploadProgressListener listener) throws IOException { 
		try {
			openConnect();//连接FTP服务器
			//连接FTP服务器成功
			listener.onUploadProgress("ftp连接成功", 0, null);
		} catch (IOException e) {
			e.printStackTrace();
			//连接FTP服务器失败
			listener.onUploadProgress("ftp连接失败", 0, null);
			throw e;
		}
		
		//模式设置
		ftpClient.setFileTransferMode(org.apache.commons.net.ftp.FTP.STREAM_TRANSFER_MODE);
		// The result of makeDirectory is not checked, so an already existing directory is accepted
		// and the next line still enters it.
		ftpClient.makeDirectory(path);
		ftpClient.changeWorkingDirectory(path);
	}
	
	private void uploadAfterOperate(UploadProgressListener listener) throws IOException {
		//上传完后，关闭连接
		closeConnect();
		//上传完成后，关闭连接
		listener.onUploadProgress("ftp断开连接", 0, null);
	}

	public void downloadSingleFile(String remotePath, String localPath,	String fileName, DownLoadProgressListener listener) throws Exception {
		try {
			openConnect();//连接FTP服务器
			//连接成功
			listener.onDownLoadProgress("ftp连接成功", 0, null); 
		} catch (IOException e) {
			e.printStackTrace();
			listener.onDownLoadProgress("ftp连接失败", 0, null); 
			return;
		}
		
		//判断远端是否有文件存在
		FTPFile[] ftpFiles = ftpClient.listFiles(remotePath);
		if (ftpFiles.length==0) {
			listener.onDownLoadProgress("ftp上文件不存在", 0, null); 
			closeConnect();
			return;
		}
		
		//如果本地没有这个目录就创建
		File localFiles = new File(localPath);
		if (!localFiles.exists()) {
			localFiles.mkdirs();
		}
		// Plain concatenation, so localPath must already end with a separator for the file to land
		// inside that directory.
		String localFullFileName = localPath + fileName;
		
		//根据本地已有文件的长度进行断点下载
		long remoteFileLength = ftpFiles[0].getSize();		//服务器文件的长度
		File localFile = new File(localFullFileName);
		long localFileLength = 0;//本地文件的长度
		long percentOfAll = 0;//百分比
		
		// Resumes from the local length when it is shorter than the remote file, e.g. local 600
		// and remote 1000 bytes restart at offset 600; an equal or longer local file is deleted
		// and fetched from 0.
		if (localFile.exists()) {
			localFileLength = localFile.length();
			//判断文件是否已经下载完成
			if (localFileLength >= remoteFileLength) {
				//删除以前下的文件重新下载
				new File(localFullFileName).delete();
				localFileLength = 0;
			} 
		}
		
		// Bytes per one percent, e.g. 2000 bytes gives 20; a file under 100 bytes gives 0, which
		// turns progress reporting off below.
		percentOfAll = remoteFileLength / 100;//一个百分比是多少
	
		// Opened in append mode so resumed bytes follow the part already on disk.
		OutputStream out = new FileOutputStream(localFile, true);
		InputStream in = null;
		try {
			ftpClient.setRestartOffset(localFileLength);//设置上次传输最后的长度
			in = ftpClient.retrieveFileStream(remotePath);
			if (in == null) {
				out.close();
				listener.onDownLoadProgress("ftp文件下载失败", 0, null); 
				closeConnect();
				listener.onDownLoadProgress("ftp断开连接", 0, null);
				return;
			}
		
			byte[] bytes = new byte[1024];
			long step = 0;//本次已经下载的长度
			long process = 0;//百分比
			long process_temp = 0;//之前旧的百分比
			int c;
			while ((c = in.read(bytes)) != -1) {
				
				out.write(bytes, 0, c);
				step += c;
				//文件小于100字节时不计算百分比
				if (percentOfAll > 0) {
					// step counts only bytes read in this run, so on a resumed download the
					// percentage covers the new bytes measured against the full remote size.
					process = step / percentOfAll;//下载的百分比
					if (process != process_temp) {
						// Reports only when the percentage changes and lands on a multiple of 5;
						// with 20 bytes per percent, reaching 100 bytes reports 5, while a read
						// jumping from 4 to 6 reports nothing.
						if (process % 5 ==0) {//打印5的倍数
							listener.onDownLoadProgress("ftp文件正在下载", process, null); 
						}
					}
					process_temp = process;
				}
			}
			out.flush();
			out.close();
			in.close();
		} catch (IOException e) {
			try {
				out.close();
				if (in != null) {
					in.close();
				}
			} catch (IOException ignored) {
			}
			ftpClient.disconnect();
			throw e;
		}
	
		// After retrieveFileStream the server's final reply for the transfer must be read before
		// the connection can issue further commands; its result decides success.
		boolean flag = ftpClient.completePendingCommand();
		if (flag) {
			//下载成功
			listener.onDownLoadProgress("ftp文件下载成功", 0, new File(localFullFileName)); 
		} else {
			//下载失败
			listener.onDownLoadProgress("ftp文件下载失败", 0, null); 
		}
		//下载完后 断开与ftp连接
		closeConnect();
		//断开连接
		listener.onDownLoadProgress("ftp断开连接", 0, null);
	}

	public void deleteSingleFile(String fileName, DeleteFileProgressListener listener) throws Exception {
		try {
			openConnect();//连接FTP服务器
			//连接成功
			listener.onDeleteProgress("ftp连接成功"); 
		} catch (IOException e) {
			e.printStackTrace();
			listener.onDeleteProgress("ftp连接失败"); 
			return;
		}
		//先判断远端文件是否存在
		FTPFile[] files = ftpClient.listFiles(fileName);
		// An empty listing for the name is taken to mean the remote file does not exist.
		if (files.length == 0) {
			listener.onDeleteProgress("ftp上文件不存在"); 
			closeConnect();
			return;
		}
	
		if (ftpClient.deleteFile(fileName)) {
			listener.onDeleteProgress("ftp文件删除成功"); 
		} else {
			listener.onDeleteProgress("ftp文件删除失败"); 
		}
		//删除后，关闭连接
		closeConnect();
		//断开连接
		listener.onDeleteProgress("ftp断开连接");
	}

	/**
	 * 打开FTP服务
	 * @throws IOException
	 */
	public void openConnect() throws IOException{
		int reply; 
		//设置编码
		ftpClient.setControlEncoding("UTF-8");
		//连接FTP服务器
		ftpClient.connect(hostName, serverPort);  
		//判断返回码
		reply = ftpClient.getReplyCode(); 
		//如果连接失败
		if (!FTPReply.isPositiveCompletion(reply)) {
			//中断连接
			ftpClient.disconnect();
			throw new IOException("connect fail: " + reply);
		}
		
		//登录
		ftpClient.login(userName, password);   
		
		//判断返回码
		reply=ftpClient.getReplyCode();
		
		//如果登录失败
		if (!FTPReply.isPositiveCompletion(reply)) {
			//中断连接
			ftpClient.disconnect();
			throw new IOException("connect fail: " + reply);
		} 
		
		// The first space-separated word of the server's system-type reply picks the client
		// configuration used to parse listings.
		FTPClientConfig config=new FTPClientConfig(ftpClient.getSystemType().split(" ")[0]);
		config.setServerLanguageCode("zh");
		ftpClient.configure(config);
		//使用被动模式传输数据
		ftpClient.enterLocalPassiveMode();
		
		// 设置以二进制流的方式传输
		ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
	}
	
	/**
	 * 关闭FTP服务
	 * @throws IOException
	 */
	public void closeConnect() throws IOException{
		// 关闭FTP服务
		if (null != ftpClient) {
			// Logs out first so the server ends the session, then closes the socket.
			ftpClient.logout();
			ftpClient.disconnect();
		}  
	}
	
}
