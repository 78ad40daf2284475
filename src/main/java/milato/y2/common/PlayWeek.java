/*
 * Holds a weekly play schedule as seven day flags and converts it to and from one bitmask, with
 * Monday in bit 0 (value 1) through Sunday in bit 6 (value 64). The byte constructor decodes a
 * mask, generate encodes one, and toString writes that mask as a decimal string.
 */
package milato.y2.common;

public class PlayWeek {
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;

    /**
     * A new schedule starts with every day enabled, the same state that all() restores.
     */
    public PlayWeek() {
        this.monday = true;
        this.tuesday = true;
        this.wednesday = true;
        this.thursday = true;
        this.friday = true;
        this.saturday = true;
        this.sunday = true;
    }

    /**
     * Each day reads its own bit and bit 7 is ignored, so a negative byte such as -1 still only
     * enables the seven days.
     */
    public PlayWeek(byte w) {
        this.monday = (w & 1) != 0;
        this.tuesday = (w & 2) != 0;
        this.wednesday = (w & 4) != 0;
        this.thursday = (w & 8) != 0;
        this.friday = (w & 16) != 0;
        this.saturday = (w & 32) != 0;
        this.sunday = (w & 64) != 0;
    }

    public void all() {
        this.monday = true;
        this.tuesday = true;
        this.wednesday = true;
        this.thursday = true;
        this.friday = true;
        this.saturday = true;
        this.sunday = true;
    }

    public void off() {
        this.monday = false;
        this.tuesday = false;
        this.wednesday = false;
        this.thursday = false;
        this.friday = false;
        this.saturday = false;
        this.sunday = false;
    }

    /**
     * Sums the day weights; for example, Monday, Wednesday and Sunday give 1 + 4 + 64 = 69. The
     * running total never passes 127, so the byte casts do not wrap, and the result stays in
     * 0..127, reaching 127 when every day is on.
     */
    public int generate() {
        int result = this.monday ? 1 : 0;
        if (this.tuesday) {
            result = (byte)(result + 2);
        }

        if (this.wednesday) {
            result = (byte)(result + 4);
        }

        if (this.thursday) {
            result = (byte)(result + 8);
        }

        if (this.friday) {
            result = (byte)(result + 16);
        }

        if (this.saturday) {
            result = (byte)(result + 32);
        }

        if (this.sunday) {
            result = (byte)(result + 64);
        }

        return result;
    }

    public String toString() {
        return "" + this.generate();
    }
}
