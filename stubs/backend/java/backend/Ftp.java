// Stand-in for the app's backend: the photo FTP server (served Apache FtpServer) at the port, user and
// password that util/ftp/FTP.java gives; what it stores the image hosts serve back.
package backend;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.DefaultFtpReply;
import org.apache.ftpserver.ftplet.FtpReply;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.Collections;

class Ftp {
    static final int PORT = 12122;

    static void start(String ip, File root) throws Exception {
        root.mkdirs();
        FtpServerFactory server = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(ip);
        listener.setPort(PORT);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress(ip);
        data.setPassivePorts("12123-12160");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        server.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("YOUR_FTP_USER");
        user.setPassword("YOUR_FTP_PASSWORD");
        user.setHomeDirectory(root.getAbsolutePath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        server.getUserManager().save(user);
        // The app makes its upload folder in one step ("o/img/head/yyyymm/201912"): make the parents too.
        server.setFtplets(Collections.singletonMap("folders", new DefaultFtplet() {
            @Override
            public FtpletResult onMkdirStart(FtpSession session, FtpRequest request) throws org.apache.ftpserver.ftplet.FtpException {
                String cwd = session.getFileSystemView().getWorkingDirectory().getAbsolutePath();
                String arg = request.getArgument();
                new File(root, arg.startsWith("/") ? arg : cwd + "/" + arg).mkdirs();
                // Replies 257 even when mkdirs fails and without checking write rights, where
                // FtpServer's own MKD answers such a request with 550.
                session.write(new DefaultFtpReply(FtpReply.REPLY_257_PATHNAME_CREATED, "\"" + arg + "\" created"));
                return FtpletResult.SKIP;
            }
        }));
        server.createServer().start();
    }
}
