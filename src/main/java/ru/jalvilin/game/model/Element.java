/*
 * A plain holder: every field is public and mutable, and the constructor copies its eight
 * arguments in field order.
 */
package ru.jalvilin.game.model;

/**
 * One quiz question with four answers; ANSWER_YOUR is 0 until the player answers.
 */
public class Element {
    public int ID;
    public int SECTION_ID;
    public String NAME;
    public String ANSWER_1;
    public String ANSWER_2;
    public String ANSWER_3;
    public String ANSWER_4;
    public int ANSWER_CORRECT;
    /**
     * Left out of the constructor, so each new Element starts unanswered whatever the other values
     * are.
     */
    public int ANSWER_YOUR = 0;

    public Element(int ID, int SECTION_ID, String NAME, String ANSWER_1, String ANSWER_2, String ANSWER_3, String ANSWER_4, int ANSWER_CORRECT) {
        this.ID = ID;
        this.SECTION_ID = SECTION_ID;
        this.NAME = NAME;
        this.ANSWER_1 = ANSWER_1;
        this.ANSWER_2 = ANSWER_2;
        this.ANSWER_3 = ANSWER_3;
        this.ANSWER_4 = ANSWER_4;
        this.ANSWER_CORRECT = ANSWER_CORRECT;
    }
}
