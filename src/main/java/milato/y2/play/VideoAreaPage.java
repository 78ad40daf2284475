/*
 * Wraps one VideoUnitType for a VideoArea and keeps the given file path beside it, so generate can
 * decide how the unit refers to the file. The unit starts with source "hdmi" and the given volume,
 * and the source and volume setters write straight to the unit.
 */
package milato.y2.play;

import milato.y2.Y2ResourceManager;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.unit.VideoUnitType;

public class VideoAreaPage {
    private String filePath;
    private VideoUnitType unit;
    
    VideoAreaPage(int index, String filePath, int volume) {
        super();
        
        this.filePath = filePath;
        this.unit = new VideoUnitType(index, filePath, "hdmi");
        this.unit.setVolume(volume);
    }
    
    public VideoAreaPage volume(int volume) {
        this.unit.setVolume(volume);
        return this;
    }
    
    public int getVolume() {
        return this.unit.getVolume();
    }
    
    public void setVolume(int volume) {
        this.unit.setVolume(volume);
    }
    
    public String getSource() {
        return unit.getSource();
    }
    
    public void setSource(String source) {
        this.unit.setSource(source);
    }
    
    /**
     * When the source is "10", it is rewritten to "0" and the raw path becomes the file. For any
     * other source, the file at the path is uploaded with writeShare and the returned id is
     * stored. The same unit instance is returned each time.
     */
    public VideoUnitType generate(Y2ResourceManager manager) throws Exception {
        if ("10".equals(unit.getSource())) {
            unit.setSource("0");
            unit.setFile(filePath);
        } else {
            String fileId = manager.writeShare(filePath, Y2HttpClient.FileType.BINARY);
            unit.setFile(fileId);
        }
        return unit;
    }
}
