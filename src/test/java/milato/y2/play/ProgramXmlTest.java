/*
 * Builds a program with a picture panel and a text panel, and a playlist entry with timed play
 * conditions. Each is encoded through the XML codec and parsed back with the JDK DOM parser to
 * check tag names and attributes. A Y2ResourceManager subclass records each uploaded image name
 * instead of sending it, so the test can compare the image unit's file attribute with the name it
 * returned.
 */
package milato.y2.play;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import milato.y2.Y2ResourceManager;
import milato.y2.Y2Screen;
import milato.y2.common.SecureHash;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.Codec;
import milato.y2.message.xml.ListType;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The program and playlist files a controller receives: panels with the uploaded media names, and
 * the playlist entry with its play conditions.
 */
public class ProgramXmlTest {

    /** Records uploads instead of sending them; names them as the upload manager does. */
    static class RecordingManager extends Y2ResourceManager {
        /**
         * Names returned by writeShare in call order; the first one belongs to the picture page's
         * image.
         */
        final List<String> shared = new ArrayList<>();

        RecordingManager() {
            super(new Y2Screen("127.0.0.1:1"));
        }

        @Override
        public String writeShare(byte[] bytes, String ext, Y2HttpClient.FileType type) {
            try {
                // The name is share/ plus the MD5 of the bytes plus the extension, so a png page
                // gives share/<md5>.png and identical bytes give identical names.
                String name = "share/" + SecureHash.md5(bytes) + "." + ext;
                shared.add(name);
                return name;
            } catch (Exception e) {
                // Any failure from hashing is rethrown unchecked, because this override declares
                // no checked exception.
                throw new IllegalStateException(e);
            }
        }

        /**
         * The remaining overrides do nothing: the writers give null, the dynamic writers false and
         * initial true, so only writeShare records anything.
         */
        @Override public String write(File f, String path, boolean async) { return null; }
        @Override public String writePlaylist(List<ProgramPlayFile> programs) { return null; }
        @Override public String writeProgramFile(ProgramFile program) { return null; }
        @Override public String writeShare(String sharePath, Y2HttpClient.FileType type) { return null; }
        @Override public String writeFont(String fontPath) { return null; }
        @Override public boolean writeDynamic(DynamicPlayFile content) { return false; }
        @Override public boolean writeDynamic(DynamicUnitFile dynamicUnit) { return false; }
        @Override public boolean initial() { return true; }
        @Override public void finish() { }
    }

    /**
     * Parses the encoded bytes with a default DOM builder and returns the root element, whose tag
     * name and attributes the tests check.
     */
    private static Element parse(byte[] xml) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml));
        return doc.getDocumentElement();
    }

    @Test
    public void programHoldsPicturePanelAndTextPanel() throws Exception {
        // An 8x4 ARGB image with one red pixel at (1,1), so the page has real content to encode
        // and hash.
        BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(1, 1, Color.red.getRGB());

        ProgramPlayFile program = new ProgramPlayFile(0);
        PicArea pic = new PicArea(0, 0, 64, 32);
        // stayTime(7) and the first animation argument appear as stayTime="7" and stuntType="3" on
        // the image unit; the second argument, 9, is not checked.
        pic.addPage(image, "png").stayTime(7).animation(3, 9);
        TextArea text = new TextArea(0, 32, 64, 16);
        // The text panel sits under the picture panel: its y of 32 equals the picture panel's
        // height.
        text.animationType(2).addTextSection("Hello").fgColor(Color.yellow);
        program.getAreas().add(pic);
        program.getAreas().add(text);

        RecordingManager manager = new RecordingManager();
        // generate passes the picture page to the manager's writeShare, then Codec.encode turns
        // the resulting program into XML bytes.
        Element root = parse(Codec.encode(program.generate(manager)));

        assertEquals("program", root.getTagName());
        // Both areas encode as textPanel elements, told apart by unitType, and they appear in the
        // order they were added to getAreas.
        assertEquals(2, root.getElementsByTagName("textPanel").getLength());

        Element picPanel = (Element) root.getElementsByTagName("textPanel").item(0);
        assertEquals("image", picPanel.getAttribute("unitType"));
        assertEquals("64", picPanel.getAttribute("width"));
        Element imageUnit = (Element) picPanel.getElementsByTagName("imageUnit").item(0);
        // The file attribute holds exactly the name writeShare returned.
        assertEquals(manager.shared.get(0), imageUnit.getAttribute("file"));
        assertEquals("7", imageUnit.getAttribute("stayTime"));
        assertEquals("3", imageUnit.getAttribute("stuntType"));

        Element textPanel = (Element) root.getElementsByTagName("textPanel").item(1);
        assertEquals("32", textPanel.getAttribute("y"));
        Element textUnit = (Element) textPanel.getElementsByTagName("textUnit").item(0);
        assertEquals("Hello", textUnit.getAttribute("content"));
        // Colours are written as 0xAARRGGBB in upper-case hex: yellow is alpha FF, red FF, green
        // FF, blue 00, giving 0xFFFFFF00.
        assertEquals("0xFFFFFF00", textUnit.getAttribute("fontColor"));
    }

    @Test
    public void playlistEntryCarriesPlayConditions() throws Exception {
        ProgramPlayFile program = new ProgramPlayFile(0);
        // Timer mode with a play time of 30, a start date and time, and a week with only two days
        // set.
        program.setPlayMode(ProgramPlayFile.PlayMode.TIMER);
        program.setPlayTime(30);
        program.setStartDate(2024, 1, 2);
        program.setStartTime(8, 0, 0);
        // off clears every day first, so only the two days set next remain.
        program.getPlayWeek().off();
        program.getPlayWeek().monday = true;
        program.getPlayWeek().sunday = true;

        ListType list = new ListType();
        list.setDeviceType("10584");
        list.setScreenWidth(128);
        list.setScreenHeight(64);
        // generate with an index and a path builds the playlist entry, which refers to the program
        // file by that path.
        list.getPrograms().add(program.generate(0, "programs/abc.xml"));

        Element root = parse(Codec.encode(list));
        assertEquals("playlist", root.getTagName());
        assertEquals("128", root.getAttribute("screenWidth"));
        Element entry = (Element) root.getElementsByTagName("program").item(0);
        assertEquals("programs/abc.xml", entry.getAttribute("file"));
        assertEquals("timer", entry.getAttribute("playMode"));
        assertEquals("30", entry.getAttribute("playTime"));
        // Dates and times are zero-padded: month 1 and day 2 give 2024-01-02, and 8, 0, 0 give
        // 08:00:00.
        assertEquals("2024-01-02", entry.getAttribute("startDate"));
        assertEquals("08:00:00", entry.getAttribute("startTime"));
        // The week is a bit mask with the two chosen days on bits 0 and 6, so 1 + 64 = 65.
        assertEquals("65", entry.getAttribute("week"));
    }
}
