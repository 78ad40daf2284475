/*
 * Describes a video region of a play layout as a rotation, a source kind and an ordered list of
 * video pages. generate maps the rotation and kind onto a VideoPanelType and calls apply on it. It
 * then appends each page's unit in insertion order, and each page resolves its file through the
 * manager. draw paints only a labelled placeholder for previews.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.VideoPanelType;

public class VideoArea extends Area {
    public enum RotationType {
        NORMAL, CCW, CW, REVERSE,
    }
    
    public enum VideoType {
        LOCAL, CAPTURE,
    }
    
    private RotationType rotation;
    private List<VideoAreaPage> pages;
    private VideoType videoType;
    
    /**
     * Uses level 100 when none is given.
     */
    public VideoArea(int x, int y, int width, int height) {
        this(x, y, width, height, 100); 
    }
    
    public VideoArea(int x, int y, int width, int height, int level) {
        super(x, y, width, height, level);
        
        this.rotation = RotationType.NORMAL;
        this.pages = new ArrayList<>();
        this.videoType = VideoType.LOCAL;
    }
    
    public VideoArea rotation(RotationType rotation) {
        setRotation(rotation);
        return this;
    }
    
    public RotationType getRotation() {
        return rotation;
    }

    public void setRotation(RotationType rotation) {
        // A null rotation resets to NORMAL, so the switch in generate always has a value.
        this.rotation = rotation == null ? RotationType.NORMAL : rotation;
    }

    public VideoType getVideoType() {
        return videoType;
    }

    public void setVideoType(VideoType videoType) {
        // A null kind resets to LOCAL, which generate writes as "local".
        this.videoType = videoType == null ? VideoType.LOCAL : videoType;
    }
    
    /**
     * The index is the list size before adding: the first page gets 0 and the second gets 1. After
     * clear, numbering starts again at 0. The page is returned so its volume or source can still
     * be changed.
     */
    public VideoAreaPage addVideo(String source, int volume) {
        VideoAreaPage page = new VideoAreaPage(pages.size(), source, volume);
        pages.add(page);
        return page;
    }
    
    public void clear() {
        this.pages.clear();
    }

    @Override
    public void draw(Graphics2D graphics, int x, int y) {
        graphics.setColor(Color.darkGray);
        graphics.fillRect(x, y, getWidth(), getHeight());
        
        graphics.setColor(Color.lightGray);
        graphics.setFont(new Font("Arial", Font.PLAIN, 20));
        // The offsets of -25 and +10 place the 20-point word roughly at the centre of the box.
        graphics.drawString("Video", 
                x + getWidth() / 2 - 25, y + getHeight() / 2 + 10);
    }

    @Override
    public PanelType generate(Y2ResourceManager manager) throws Exception {
        VideoPanelType video = new VideoPanelType();
        
        // CCW maps to 90, CW to 270, REVERSE to 180, and NORMAL to 0.
        switch (rotation) {
        case CCW:
            video.setRotationMode(90);
            break;
        case CW:
            video.setRotationMode(270);
            break;
        case REVERSE:
            video.setRotationMode(180);
            break;
        default:
            video.setRotationMode(0);
            break;
        }
        
        switch (videoType) {
        case CAPTURE:
            video.setVideoType("capture");
            break;
        default:
            video.setVideoType("local");
            break;
        }
        
        apply(video);
        
        // Units are added in the order addVideo was called; an exception from any page stops
        // generation, and no panel is returned.
        for (VideoAreaPage page : pages) {
            video.getUnits().add(page.generate(manager));
        }
        
        return video;
    }
}
