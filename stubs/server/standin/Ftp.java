/*
 * Stand-in for the picture host's FTP server, where the app's PicPostFtpThread uploads its photos (loan form, circle
 * post, resume certificates, agent papers): Apache FtpServer on the stand-in's loopback address, port youlan.ftp.port,
 * one user youlan.ftp.user / youlan.ftp.password (the settings the app reads too) who may make folders and store
 * files under this run's folder (<stand-in dir>/ftp/<address>, emptied at start; passive data connections on any
 * free port of the same address). Backend answers an image path with the file stored at that path, so the address
 * the app composes from its upload path (https://<image host>/<path>) shows the photo.
 */
package standin;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.filesystem.nativefs.NativeFileSystemFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

final class Ftp {

    private static File root;

    /** Serves FTP on the address, storing under dir/ftp/address. */
    static void start(String address, File dir) throws Exception {
        File home = new File(dir, "ftp/" + address).getAbsoluteFile();
        if (home.exists()) try (Stream<java.nio.file.Path> old = Files.walk(home.toPath())) {
            old.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
        if (!home.mkdirs()) throw new IllegalStateException("cannot make " + home);
        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        BaseUser user = new BaseUser();
        user.setName(System.getProperty("youlan.ftp.user", "youlan"));
        user.setPassword(System.getProperty("youlan.ftp.password", ""));
        user.setHomeDirectory(home.getPath());
        user.setAuthorities(List.<Authority>of(new WritePermission()));
        FtpServerFactory server = new FtpServerFactory();
        server.setUserManager(users.createUserManager());
        server.getUserManager().save(user);
        server.setFileSystem(new NativeFileSystemFactory());
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress(address);
        data.setPassiveExternalAddress(address);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(address);
        listener.setPort(Integer.getInteger("youlan.ftp.port", 21));
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        server.addListener("default", listener.createListener());
        server.createServer().start();
        root = home;
    }

    /** The bytes stored at this path (as the image address names it), or null. */
    static byte[] file(String path) throws Exception {
        if (root == null) return null;
        File f = new File(root, path).getCanonicalFile();
        return f.getPath().startsWith(root.getCanonicalPath() + File.separator) && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }
}
