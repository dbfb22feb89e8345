package ru.jalvilin.game.model;

/**
 * One quiz category; LEFT_MARGIN and RIGHT_MARGIN number the tree, a leaf has them one apart.
 */
public class Section {
    public int ID;
    public int SECTION_ID;
    public String NAME;
    public int PICTURE;
    public int LEFT_MARGIN;
    public int RIGHT_MARGIN;

    public Section(int ID, int SECTION_ID, String NAME, int PICTURE, int LEFT_MARGIN, int RIGHT_MARGIN) {
        this.ID = ID;
        this.SECTION_ID = SECTION_ID;
        this.NAME = NAME;
        this.PICTURE = PICTURE;
        this.LEFT_MARGIN = LEFT_MARGIN;
        this.RIGHT_MARGIN = RIGHT_MARGIN;
    }
}
