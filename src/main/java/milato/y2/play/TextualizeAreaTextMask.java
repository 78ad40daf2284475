/*
 * Renders a text string into one or more bitmaps the size of the owning area and turns each bitmap
 * into a mask unit for a TextualizeArea. Settings sit in fields set through chainable methods or
 * plain setters; only stay time and animation speed are clamped. outputImages picks a Y2TextIO
 * layout from the animation type and runs again on every call, reading the area's size each time.
 * generate uploads every frame as a PNG and numbers the units from startIndex, while draw previews
 * only the first frame.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.common.AlignmentType;
import milato.y2.common.Y2Font;
import milato.y2.common.Y2ImageIO;
import milato.y2.common.Y2TextIO;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.unit.AbstractColorTextUnitType;
import milato.y2.message.xml.unit.MaskUnitType;

public class TextualizeAreaTextMask implements TextualizeArea.Mask {
    private final TextualizeArea area;
    private final String content;
    
    /**
     * Chooses the layout in outputImages and is also written as the stunt type of every generated
     * unit; 50 to 57 pick a moving layout, and any other value pages the text.
     */
    private int animationType;
    private int animationSpeed;
    private int waveStuntType;
    private int waveCount;
    private int waveSpeed;
    private int waveAmplitude;
    private int stayTime;
    private AlignmentType horizontalAlignment;
    private AlignmentType verticalAlignment;
    /**
     * Passed to the vertical moving and paging layouts; the horizontal moving layout does not
     * receive it.
     */
    private int rowHeight;
    private Y2Font font;
    
    /**
     * Defaults are type 52 (the horizontal moving branch), speed 8, stay 5, near and center
     * alignment, and row height 20; the wave fields start at 0.
     */
    TextualizeAreaTextMask(TextualizeArea area, String content) {
        this.area = area;
        this.content = content;
        this.animationType = 52;
        this.animationSpeed = 8;
        this.stayTime = 5;
        this.horizontalAlignment = AlignmentType.NEAR;
        this.verticalAlignment = AlignmentType.CENTER;
        this.rowHeight = 20;
        
        this.font = new Y2Font();
    }
    
    public TextualizeAreaTextMask stayTime(int millis) {
        setStayTime(millis);
        return this;
    }
    
    @Override
    public int getStayTime() {
        return stayTime;
    }
    
    @Override
    public void setStayTime(int millis) {
        // Clamped to at least 1, so 0 or a negative value is stored as 1.
        this.stayTime = Math.max(1, millis);
    }
    
    /**
     * Goes through both setters, so the speed is clamped the same way as in setAnimationSpeed.
     */
    public TextualizeAreaTextMask animation(int type, int speed) {
        setAnimationType(type);
        setAnimationSpeed(speed);
        return this;
    }
    
    public TextualizeAreaTextMask animationType(int animationType) {
        setAnimationType(animationType);
        return this;
    }
    
    @Override
    public int getAnimationType() {
        return animationType;
    }

    @Override
    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }
    
    public TextualizeAreaTextMask animationSpeed(int animationSpeed) {
        setAnimationSpeed(animationSpeed);
        return this;
    }
    
    @Override
    public int getAnimationSpeed() {
        return animationSpeed;
    }

    @Override
    public void setAnimationSpeed(int animationSpeed) {
        // Clamped to 1..16: 0 is stored as 1 and 20 as 16.
        this.animationSpeed = Math.min(Math.max(animationSpeed, 1), 16);
    }
    
    public TextualizeAreaTextMask waveStuntType(int waveStuntType) {
        setWaveStuntType(waveStuntType);
        return this;
    }
    
    @Override
    public int getWaveStuntType() {
        return waveStuntType;
    }
    
    /**
     * The wave setters store their value unchecked, and generate copies each one to every unit
     * unchanged.
     */
    @Override
    public void setWaveStuntType(int waveStuntType) {
        this.waveStuntType = waveStuntType;
    }
    
    public TextualizeAreaTextMask waveCount(int waveCount) {
        setWaveCount(waveCount);
        return this;
    }
    
    @Override
    public int getWaveCount() {
        return waveCount;
    }
    
    @Override
    public void setWaveCount(int waveCount) {
        this.waveCount = waveCount;
    }
    
    public TextualizeAreaTextMask waveSpeed(int waveSpeed) {
        setWaveSpeed(waveSpeed);
        return this;
    }
    
    @Override
    public int getWaveSpeed() {
        return waveSpeed;
    }
    
    @Override
    public void setWaveSpeed(int waveSpeed) {
        this.waveSpeed = waveSpeed;
    }
    
    public TextualizeAreaTextMask waveAmplitude(int waveAmplitude) {
        setWaveAmplitude(waveAmplitude);
        return this;
    }
    
    @Override
    public int getWaveAmplitude() {
        return waveAmplitude;
    }
    
    @Override
    public void setWaveAmplitude(int waveAmplitude) {
        this.waveAmplitude = waveAmplitude;
    }
    
    public TextualizeAreaTextMask horizontalAlignment(AlignmentType horizontalAlignment) {
        setHorizontalAlignment(horizontalAlignment);
        return this;
    }
    
    public AlignmentType getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(AlignmentType horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }
    
    public TextualizeAreaTextMask verticalAlignment(AlignmentType verticalAlignment) {
        setVerticalAlignment(verticalAlignment);
        return this;
    }

    public AlignmentType getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(AlignmentType verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }
    
    public TextualizeAreaTextMask rowHeight(int rowHeight) {
        setRowHeight(rowHeight);
        return this;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    /**
     * Stored unchecked; it only affects the vertical and paging layouts.
     */
    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }
    
    public TextualizeAreaTextMask font(Y2Font font) {
        setFont(font);
        return this;
    }

    public Y2Font getFont() {
        return font;
    }

    /**
     * The font is handed to Y2TextIO on each render, so a change affects every later generate and
     * draw call.
     */
    public void setFont(Y2Font font) {
        this.font = font;
    }

    /**
     * Renders the frames, uploads each one as a PNG through the manager, and builds one
     * MaskUnitType per frame that carries the same animation, stay and wave settings. Ids start at
     * startIndex + 1: with startIndex 5 and three frames, the units get 6, 7 and 8. If no frames
     * come back, the result is an empty list.
     */
    @Override
    public List<AbstractColorTextUnitType> generate(Y2ResourceManager manager, 
            int startIndex) throws Y2Exception {
        List<AbstractColorTextUnitType> out = new ArrayList<>();
        int id = 0;
        
        List<BufferedImage> images = outputImages();
        for (BufferedImage image : images) {
            id++;
            try {
                // The unit refers to the stored PNG by the id that writeShare returns, not by
                // image bytes.
                String pngId = manager.writeShare(
                        Y2ImageIO.write(image, "png"), "png", 
                        Y2HttpClient.FileType.BINARY);
                
                // id has already been incremented, so the first frame gets startIndex + 1.
                MaskUnitType maskType = new MaskUnitType(startIndex + id, pngId);
                maskType.setStuntType(animationType);
                maskType.setStuntSpeed(animationSpeed);
                maskType.setStayTime(stayTime);
                maskType.setWaveStuntType(waveStuntType);
                maskType.setWaveSpeed(waveSpeed);
                maskType.setWaveCount(waveCount);
                maskType.setWaveAmplitude(waveAmplitude);
                
                out.add(maskType);
            } catch (Y2Exception ex) {
                throw ex;
            } catch (Exception ex) {
                throw new Y2Exception(manager.getUrl(), 
                        "failed to generate TextMaskableArea", ex);
            }
        }
        
        return out;
    }
    
    /**
     * Previews the mask by painting black each pixel of the first frame whose ARGB value is 0.
     * That is the value of the fully transparent black background set in outputImages, so pixels
     * covered by the white text stay unpainted. width and height are ignored, and drawing starts
     * at the graphics origin.
     */
    @Override
    public void draw(Graphics2D graphics, int width, int height) {
        graphics.setColor(Color.black);
        List<BufferedImage> images = outputImages();
        if (images.size() > 0) {
            BufferedImage image = images.get(0);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    if (image.getRGB(x, y) == 0) {
                        // A line from a point to itself sets one pixel.
                        graphics.drawLine(x, y, x, y);
                    }
                }
            }
        }
    }
    
    private List<BufferedImage> outputImages() {
        // The canvas takes the area's current width and height, and text is drawn white on a
        // transparent background.
        Y2TextIO textIO = new Y2TextIO(area.getWidth(), area.getHeight());
        textIO.setForeground(Color.white);
        textIO.setBackground(new Color(0, 0, 0, 0));
        textIO.setFont(font);
        
        List<BufferedImage> list;
        // Types 50, 51, 54 and 55 scroll vertically using vertical alignment and row height. Types
        // 52, 53, 56 and 57 scroll horizontally using only vertical alignment. Every other type
        // pages the text using both alignments and row height.
        switch (animationType) {
        case 50: case 51:
        case 54: case 55:
            list = textIO.verticalMoving(content, verticalAlignment, getRowHeight());
            break;
        case 52: case 53:
        case 56: case 57:
            list = textIO.horizontalMoving(content, verticalAlignment);
            break;
        default:
            list = textIO.paging(content, horizontalAlignment, 
                    verticalAlignment, rowHeight);
            break;
        }
        
        return list;
    }
}
