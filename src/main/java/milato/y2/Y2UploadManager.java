/*
 * Uploads local files, byte arrays, program and playlist XML and dynamic plans to the screen's
 * controller, and returns the remote path each upload gets. Most uploads are content-addressed:
 * the MD5 of the content becomes the file name under a remote folder, and the transfer is skipped
 * when FindFile already reports that path. A transfer sets the controller's transaction to the
 * hash and sends the content under that hash. It then computes an optional ContentSecure result,
 * moves the staged upload to its final path with MoveFileCmd, and clears the transaction. initial
 * switches upload mode on before uploads and finish switches it off; writePlaylist uploads every
 * program through writeProgramFile before it uploads the list that refers to them.
 */
package milato.y2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.cert.ContentSecure;
import milato.y2.cmd.cert.PfxKeyEntry;
import milato.y2.cmd.file.DeleteFileCmd;
import milato.y2.cmd.file.EnableUploadCmd;
import milato.y2.cmd.file.FindFileCmd;
import milato.y2.cmd.file.FindTempFileCmd;
import milato.y2.cmd.file.MoveFileCmd;
import milato.y2.common.SecureHash;
import milato.y2.http.Y2HttpClient.FileType;
import milato.y2.message.file.FindFileOutput;
import milato.y2.message.file.FindFileOutput.FileInfo;
import milato.y2.message.xml.Codec;
import milato.y2.message.xml.ListType;
import milato.y2.message.xml.ProgramType;
import milato.y2.play.DynamicPlayFile;
import milato.y2.play.DynamicPlayPlan;
import milato.y2.play.DynamicUnitFile;
import milato.y2.play.DynamicUnitPlan;
import milato.y2.play.ProgramFile;
import milato.y2.play.ProgramPlayFile;

import org.apache.log4j.Logger;

/**
 * Adds upload operations to the screen's resource manager; every remote call goes through the
 * controller of the Y2Screen held by the superclass.
 */
public class Y2UploadManager extends Y2ResourceManager {
    private static final Logger LOGGER = Logger.getLogger(Y2UploadManager.class);
    
    /**
     * Set by initial once the controller accepts EnableUploadCmd(true), and reset by finish, so
     * repeated initial calls send the enable command only once per open session.
     */
    private boolean opened;
    
    Y2UploadManager(Y2Screen y2s) {
        super(y2s);
    }

    /**
     * Uploads a local file into a remote folder, either under its own name, replacing any file
     * already there, or with async true under an MD5 name through uploadBinary. The sync path
     * returns path plus the file name, so "media" with "logo.png" gives "media/logo.png".
     */
    @Override                                              
    public synchronized String write(
            File f, 
            String path, 
            boolean async) throws Y2Exception {
        // The folder is joined to names by plain concatenation, so a missing trailing slash is
        // added first.
        if(!path.endsWith("/"))
            path+="/";
        if(!f.exists())
            throw new Y2Exception(y2s.getUrl(), f.getAbsolutePath()+" not found");
        
        // The buffer is sized from the file length cast to int, and one read call must fill it; a
        // short read becomes an IOException, which is wrapped as a Y2Exception like any other read
        // failure.
        int size=(int)f.length();
        byte[] bytes=new byte[size];
        FileInputStream fis = null;
        try{
            int count=0;
            fis = new FileInputStream(f);
            count = fis.read(bytes);
            if(count!=size)
                throw new IOException("size wrong: "+count+" of "+size);
        }catch(Exception ex){
            throw new Y2Exception(y2s.getUrl(), f.getAbsolutePath()+" failed", ex);
        } finally{
            try { if(fis !=null )fis.close(); } catch (IOException e) { }
        }
        
        // The extension keeps its leading dot and comes from the last dot in the name, so
        // "a.tar.gz" gives ".gz" and a name with no dot gives "".
        String ext="";
        String name=f.getName();
        int idx=name.lastIndexOf(".");
        if(idx>=0)
            ext=name.substring(idx);
        
        // Async uploads do not keep the original name; uploadBinary stores the bytes as path plus
        // MD5 plus extension and skips the transfer if that file already exists.
        if(async)
            return uploadBinary(bytes, ext, path, true);
        
        
        String rfile = path+name;
        String hash="";
        try {
            // In the sync path the transaction name is "_" plus the current time in milliseconds,
            // not a content hash, so each call stages a new upload.
            hash="_"+System.currentTimeMillis();
        } catch (Exception ex) {
            throw new Y2Exception(y2s.getUrl(), f.getAbsolutePath()+" MD5 failed", ex);
        }
        
        LOGGER.info(String.format("%s> upload> %s> file:%s, %s", 
            y2s.getProperties().getName(),
            hash, f.getAbsoluteFile(), FileType.BINARY));
                                
        y2s.getController().setTx(hash);
        // A file already at the target name is deleted before the new content is moved there.
        if(exists(rfile)){
            deleteFile(rfile);
        }
            
        LOGGER.info(String.format("%s> upload> %s> uploading file to %s", 
            y2s.getProperties().getName(), hash, rfile));
        // The file is sent under the transaction name; any status other than 200 aborts before the
        // move.
        int code=y2s.getController().uploadFile(f, hash, FileType.BINARY);
        if(code!=200){
            LOGGER.error(String.format("%s> upload> %s> failed", 
                y2s.getProperties().getName(), hash));
            throw new Y2Exception(y2s.getUrl(), "upload failed, "+code);
        }
                
        PfxKeyEntry entry = y2s.getController().getKeyEntry();
        
        Y2Controller.MaterialVerifyType type = null;
        ContentSecure.Result result =null;
        // When the controller reports a material verify type, its helper computes the result from
        // the key entry and the bytes. Otherwise a SHA1 result is made only if a key entry exists,
        // and the move gets null when none does.
        if((type=y2s.getController().getMaterialFileType())!=null){
            try {
                result = type.helper.run(entry, bytes);
            } catch (Exception ex) {
                throw new Y2Exception(type+" MaterialType failed", ex);
            }
        } else {
            try {
                result = (entry!=null)?
                    ContentSecure.SHA1.run(entry, bytes):
                    null;
            } catch (Exception ex) {
                throw new Y2Exception("SHA1(default)"+" MaterialType failed", ex);
            }
        }
               
        // Moves the staged upload, named by the timestamp transaction, to the full target path
        // rfile.
        moveFile(rfile, hash, result);
        
        // When a debug save folder is set, a copy of the bytes is written there under the original
        // name; any failure of that copy is ignored.
        if(Y2EnvDebug.UPLOAD_SAVE_PATH!=null){
            String save=Y2EnvDebug.UPLOAD_SAVE_PATH+"/"+name;
            try {
                FileOutputStream fos = new FileOutputStream(save);
                fos.write(bytes);
                fos.flush();
                fos.close();
            } catch (Exception ex) {
            }
        }
        
        
        
        y2s.getController().setTx(null);

        return rfile;
    }

    /**
     * Uploads every program first, so that each playlist entry can refer to its program's remote
     * path. It then encodes the list and uploads it under "lists/" with an MD5 name.
     */
    @Override
    public synchronized String writePlaylist(
            List<ProgramPlayFile> programs
            ) throws Y2Exception {
        LOGGER.info(String.format("%s> write playList, programs:%s", 
                y2s.getProperties().getName(), programs.size()));

        ListType playlist=new ListType();
        // The device type is stored as the decimal text of the controller type, and the screen
        // size is taken from the screen properties.
        playlist.setDeviceType(""+y2s.getProperties().getControllerType());
        playlist.setScreenWidth(y2s.getProperties().getWidth());
        playlist.setScreenHeight(y2s.getProperties().getHeight());
        for(int i=0; i<programs.size(); i++){
            ProgramPlayFile pm=programs.get(i);
            String xml=writeProgramFile(pm);
            
            // The loop index gives each entry its position in the list, and xml is the remote path
            // returned for that program's upload.
            playlist.getPrograms().add(pm.generate(i, xml));
        }
        
        try{
            byte[] bytes=Codec.encode(playlist);
            Y2EnvDebug.PLAYLIST=new String(bytes, "utf-8");
            LOGGER.info(String.format("%s> upload> lists =\n%s", 
                    y2s.getProperties().getName(), new String(bytes, "utf-8")));
            // same is true, so an identical playlist maps to the same MD5 name and is not sent
            // again if it already exists.
            String ret=uploadBinary(bytes, ".xml", "lists/", true);
            raiseBinaryUploaded("lists", ret);
            return ret;
        } catch (Y2Exception e) {
            throw e;
        } catch (Exception e) {
            throw new Y2Exception(y2s.getUrl(), e);
        }
    }

    /**
     * Passes this manager to program.generate before encoding the result, so the program can make
     * its own upload calls on it. The XML is then uploaded under "programs/" with an MD5 name.
     */
    @Override
    public synchronized String writeProgramFile(
            ProgramFile program
            ) throws Y2Exception {                             
        try{
            ProgramType pm = program.generate(this);
            pm.setBgColor(program.getBgColor());
            
            byte[] bytes=Codec.encode(pm);
            Y2EnvDebug.PROGRAM=new String(bytes, "utf-8");
            LOGGER.info(String.format("%s> upload> program =\n%s", 
                    y2s.getProperties().getName(), new String(bytes, "utf-8")));
            String ret=uploadBinary(bytes, ".xml", "programs/", true);
            raiseBinaryUploaded("programs", ret);
            return ret;
        } catch (Y2Exception e) {
            throw e;
        }catch (Exception e) {
            throw new Y2Exception(y2s.getUrl(), e);
        }
    }

    /**
     * Ensures the extension starts with a dot, so "png" and ".png" both give "share/<md5>.png".
     */
    @Override
    public synchronized String writeShare(byte[] bytes, 
            String ext, 
            FileType type) throws Y2Exception {
        if(!ext.startsWith("."))
            ext="."+ext;
        String ret=uploadBinary(bytes, ext, "share/", true);
        raiseBinaryUploaded("share", ret);
        return ret;
    }
    
    /**
     * Uploads a local file into "share/" by its MD5; a null type falls back to BINARY.
     */
    @Override
    public String writeShare(
            String sharePath, 
            FileType type) throws Y2Exception {
        String ret=uploadFile(sharePath, "share/", type==null?FileType.BINARY:type);
        raiseFileUploaded("share", sharePath, ret);
        return ret;
    }

    /**
     * Fonts are uploaded into "fonts/" as BINARY files named by their MD5.
     */
    @Override
    public String writeFont(String fontPath) throws Y2Exception {
        String ret=uploadFile(fontPath, "fonts/", FileType.BINARY);
        raiseFileUploaded("fonts", fontPath, ret);
        return ret;
    }

    /**
     * Sends the generated dynamic plan through the controller's own upload call, not through the
     * file staging flow. The event has an empty path because no remote file name is produced.
     * Failures throw, so the return value is true whenever the method returns.
     */
    @Override
    public boolean writeDynamic(DynamicPlayFile content) throws Y2Exception {
        try{
            DynamicPlayPlan plan = content.generate();
            y2s.getController().uploadDynamic(plan);

            raiseBinaryUploaded("dynamic", "");

            return true;
        }catch (Y2Exception e){
            throw e;
        }catch (Exception e){
            throw new Y2Exception(y2s.getUrl(), e);
        }
    }

    /**
     * Works like the other writeDynamic but for a single dynamic unit plan; failures throw, so it
     * returns true whenever it returns.
     */
    @Override
    public boolean writeDynamic(DynamicUnitFile dynamicUnit) throws Y2Exception {
        try{
            DynamicUnitPlan dynamicUnitPlan = dynamicUnit.generate();
            y2s.getController().uploadDynamic(dynamicUnitPlan);

            raiseBinaryUploaded("dynamic", "");

            return true;
        }catch (Y2Exception e){
            throw e;
        }catch (Exception e){
            throw new Y2Exception(y2s.getUrl(), e);
        }
    }

    /**
     * Any exception while enabling upload counts as failure, so the caller gets false rather than
     * an exception.
     */
    @Override
    public boolean initial() {
        if(opened)
            return true;
        LOGGER.info(String.format("%s> upload> open", 
            y2s.getProperties().getName()));
        try{
            opened = new EnableUploadCmd(true).accept(y2s.getController()).isOk();
        }catch(Exception e){
            opened=false;
        }
        
        return opened;
    }

    /**
     * Sends EnableUploadCmd(false). If the reply is not OK or the call throws, it logs in again
     * and resends the same command once, and any failure of that retry is ignored. opened is
     * cleared in every case, so the next initial sends the enable command again.
     */
    @Override
    public void finish() {
        LOGGER.info(String.format("%s> upload> close", 
            y2s.getProperties().getName()));
        
        EnableUploadCmd cmd = new EnableUploadCmd(false) ;
        try{
        	boolean ok=cmd.accept(y2s.getController()).isOk();
        	if(!ok){
        		y2s.getController().login();
        		cmd.accept(y2s.getController());
        	}
        }catch(Exception e){   	
        	try {
        		y2s.getController().login();
            	cmd.accept(y2s.getController());         
			} catch (Exception e1) {
			}
        }
        
        opened=false;
    }


                                                            
    /**
     * Uploads a local file by content: the MD5 of the file becomes its name under rpath, keeping
     * its extension. The call returns rpath plus hash plus extension even when the file was
     * already present and nothing was sent. For example "C:/x/a.ttf" with rpath "fonts" gives
     * "fonts/<md5>.ttf".
     */
    private synchronized String uploadFile(
            String path, 
            String rpath, 
            FileType type) throws Y2Exception {
        File f=new File(path);
        if(!f.exists())
            throw new Y2Exception(y2s.getUrl(), path+" not found");
        
        if(!rpath.endsWith("/"))
            rpath+="/";
                                
        String hash="";
        try {
            // The file's MD5 doubles as the transaction name and as the remote base name.
            hash=SecureHash.md5(new FileInputStream(f));
        } catch (Exception ex) {
            throw new Y2Exception(y2s.getUrl(), path+" MD5 failed", ex);
        }
        
        String ext="";
        // The dot is searched in the file name only, not in the directory part of the path.
        int idx=f.getName().lastIndexOf(".");
        if(idx>=0)
            ext=f.getName().substring(idx);
        
        LOGGER.info(String.format("%s> upload> %s> file:%s, %s", 
            y2s.getProperties().getName(), hash, path, type));
                                
        y2s.getController().setTx(hash);

        // Only when neither the final path exists nor the temp check fails is the file sent; an
        // existing file skips upload, signing and the move.
        if(!exists(rpath, hash, ext)){
            LOGGER.info(String.format("%s> upload> %s> uploading file to %s", 
                y2s.getProperties().getName(), hash, rpath));
            int code=y2s.getController().uploadFile(f, hash, type);
            if(code!=200){
                LOGGER.error(String.format("%s> upload> %s> failed", 
                    y2s.getProperties().getName(), hash));
                throw new Y2Exception(y2s.getUrl(), "upload failed, "+code);
            }
                
            PfxKeyEntry entry = y2s.getController().getKeyEntry();
            
            Y2Controller.MaterialVerifyType ctype = null;
            ContentSecure.Result result =null;
            if((ctype=y2s.getController().getMaterialFileType())!=null){
                try {
                    // Here the signer reads a new stream of the file together with its length, not
                    // a byte array, so the file is not loaded into memory.
                    result = ctype.helper.run(entry, new FileInputStream(f), f.length());
                } catch (Exception ex) {
                    throw new Y2Exception(ctype+" MaterialType failed", ex);
                }
            } else {
                try {
                    result = (entry!=null)?
                            ContentSecure.SHA1.run(entry, new FileInputStream(f), f.length()):
                            null;
                } catch (Exception ex) {
                    throw new Y2Exception("SHA1(default)"+" MaterialType failed", ex);
                }
            }
                   
            moveFile(rpath, hash, ext, result);
        }
        y2s.getController().setTx(null);

        return rpath+hash+ext;
    }
                                                                
    /**
     * Does the same content-addressed upload for a byte array. Null bytes return null before any
     * remote call. With same false the name gets a "_" prefix, so a hash "abc" gives rpath plus
     * "_abc" plus ext.
     */
    private synchronized String uploadBinary(
            byte[] bytes, 
            String ext, 
            String rpath, 
            boolean same) throws Y2Exception {
        if(bytes==null)
            return null;
        if(!rpath.endsWith("/"))
            rpath+="/";
        
        String hash="";
        try {
            hash=SecureHash.md5(bytes);
        } catch (Exception ex) {
            throw new Y2Exception(y2s.getUrl(), "MD5 failed");
        }
        
        if(!same)
        	hash="_"+hash;
        
        LOGGER.info(String.format("%s> upload> %s> %s%s%s, bin.size:%s", 
            y2s.getProperties().getName(), hash, rpath, hash, ext, bytes.length));
        
        y2s.getController().setTx(hash);
        
        if(!exists(rpath, hash, ext)){
            LOGGER.info(String.format("%s> upload> %s> uploading binary to %s", 
                y2s.getProperties().getName(), hash, rpath));
            int code=y2s.getController().uploadBinary(bytes, hash);
            if(code!=200){
                LOGGER.error(String.format("%s> upload> %s> failed", 
                    y2s.getProperties().getName(), hash));
                throw new Y2Exception(y2s.getUrl(), "upload failed, "+code);
            }
                
            PfxKeyEntry entry = y2s.getController().getKeyEntry();
            
            Y2Controller.MaterialVerifyType type = null;
            ContentSecure.Result result =null;
            if((type=y2s.getController().getMaterialFileType())!=null){
                try {
                    result = type.helper.run(entry, bytes);
                } catch (Exception ex) {
                    throw new Y2Exception(type+" MaterialType failed", ex);
                }
            } else {
                try {
                    result = (entry!=null)?
                        ContentSecure.SHA1.run(entry, bytes):
                        null;
                } catch (Exception ex) {
                    throw new Y2Exception("SHA1(default)"+" MaterialType failed", ex);
                }
            }
                
            moveFile(rpath, hash, ext, result);
            
            // The debug copy is written only when bytes were really sent, and is named by hash and
            // extension; write errors are ignored.
            if(Y2EnvDebug.UPLOAD_SAVE_PATH!=null){
                String save=Y2EnvDebug.UPLOAD_SAVE_PATH+"/"+hash+ext;
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(save);
                    fos.write(bytes);
                    fos.flush();
                } catch (Exception ex) {
                } finally {
                    try { if(fos!=null) fos.close(); } catch (IOException e) { }
                }
            }
        }
                
        y2s.getController().setTx(null);

        return rpath+hash+ext;
    }

    /**
     * Checks whether rpath plus hash plus extension already exists on the controller, using only
     * the first item of the FindFile reply. A failed FindFile reply throws instead of returning
     * false.
     */
    private boolean exists(
            String rpath,
            String hash, 
            String ext) throws Y2Exception {
        FindFileCmd cmd = new FindFileCmd();
        cmd.addFilePath(rpath+hash+ext);
        
        Y2ReplyCmd replyCmd=cmd.accept(y2s.getController());
        if(!replyCmd.isOk())
            throw new Y2Exception(y2s.getUrl(), "FindFile failed, "+
                replyCmd.getErrorCode()+
                ","+replyCmd.getErrorMessage());
               
        if(replyCmd.getValue()!=null && 
           ((FindFileOutput)replyCmd.getValue()).getItems()!=null && 
           !((FindFileOutput)replyCmd.getValue()).getItems().isEmpty()){
            FileInfo finfo = ((FindFileOutput)replyCmd.getValue()).getItems().get(0);
            if(finfo!=null && finfo.exists()){
                LOGGER.info(String.format("%s> upload> %s> %s uploaded already", 
                                y2s.getProperties().getName(),
                                hash,
                                rpath+hash+ext));
                
               return true;
            }
        }

        //not found;
        //check temp;
        replyCmd=new FindTempFileCmd(hash).accept(y2s.getController());
        if(!replyCmd.isOk())
            throw new Y2Exception(y2s.getUrl(), "FindTempFile failed, "+
                replyCmd.getErrorCode()+
                ","+replyCmd.getErrorMessage());
        
        return false;
    }
    
    /**
     * Checks one full remote path. Unlike the hash-based check, it sends no temp-file query, and a
     * failed reply throws.
     */
    private boolean exists(String fp) throws Y2Exception {
    	FindFileCmd cmd = new FindFileCmd();
        cmd.addFilePath(fp);
        
        Y2ReplyCmd replyCmd=cmd.accept(y2s.getController());
        if(!replyCmd.isOk())
            throw new Y2Exception(y2s.getUrl(), "FindFile failed, "+
                replyCmd.getErrorCode()+
                ","+replyCmd.getErrorMessage());
        
        boolean found=false;
               
        if(replyCmd.getValue()!=null && 
           ((FindFileOutput)replyCmd.getValue()).getItems()!=null && 
           !((FindFileOutput)replyCmd.getValue()).getItems().isEmpty()){
            FileInfo finfo = ((FindFileOutput)replyCmd.getValue()).getItems().get(0);
            if(finfo!=null && finfo.exists()){
                
            	LOGGER.info(String.format("%s> upload> %s uploaded already", 
                                y2s.getProperties().getName(),
                                fp));               
                found=true;
            }
        }
        
        return found;
	}

	/**
	 * Deletes one remote path and throws when the reply is not OK.
	 */
	private void deleteFile(String rpath) throws Y2Exception {   
          Y2ReplyCmd cmd=new DeleteFileCmd(rpath).accept(y2s.getController()) ;
          if(!cmd.isOk())
              throw new Y2Exception(y2s.getUrl(), "DeleteFile failed, "+cmd.getErrorCode()+
                      ","+cmd.getErrorMessage());
	}
	
    /**
     * Moves the staged upload named by hash to rpath plus hash plus ext, passing the optional
     * ContentSecure result; a non-OK reply throws.
     */
    private void moveFile(
            String rpath, 
            String hash, 
            String ext,
            ContentSecure.Result result) throws Y2Exception {                                                      
        Y2ReplyCmd cmd=new MoveFileCmd(hash,rpath+hash+ext,result).accept(y2s.getController());
	if(!cmd.isOk())
                    throw new Y2Exception(y2s.getUrl(), "MoveFile failed, "+cmd.getErrorCode()+","+cmd.getErrorMessage());
    }
    
    /**
     * Takes a complete destination path, so write can keep the original file name instead of a
     * hash name.
     */
    private void moveFile(
            String path_name,
            String hash, 
            ContentSecure.Result result) throws Y2Exception {                                                      
        Y2ReplyCmd cmd=new MoveFileCmd(hash,path_name,result).accept(y2s.getController());
	if(!cmd.isOk())
                    throw new Y2Exception(y2s.getUrl(), "MoveFile failed, "+cmd.getErrorCode()+","+cmd.getErrorMessage());
    }
}
