/*
 * Checks the quiz state held by the CGame singleton, which AppTest clears before each test.
 * getElement hands out the next unanswered question of a section, getResult counts the right
 * answers, and clear2 sets up a retry that serves only the missed questions.
 */
package ru.jalvilin.game;

import org.junit.Test;

import ru.jalvilin.game.model.Element;
import ru.jalvilin.game.utils.CGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CGameTest extends AppTest {

    private final CGame game = CGame.getInstance();

    @Test
    public void aSectionServesItsUnansweredQuestionsInListOrder() {
        assertEquals(1, game.getElement(3).ID);
        game.getElement(3).ANSWER_YOUR = 1;
        assertEquals(2, game.getElement(3).ID);
        assertEquals(9, game.getElement(4).ID);

        // These seven answers cover the rest of section 3's eight questions, after which
        // getElement returns null.
        for (int i = 0; i < 7; i++) game.getElement(3).ANSWER_YOUR = 1;
        assertNull(game.getElement(3));
    }

    @Test
    public void resultCountsRightAnswersAndARetryServesOnlyTheMissedOnes() {
        // Section 3's right answers are 2,3,4,1,2,3,1,1: answering 1 throughout gets 4, 7 and 8 right.
        for (int i = 0; i < 8; i++) game.getElement(3).ANSWER_YOUR = 1;
        game.getElement(4).ANSWER_YOUR = 2;
        assertEquals(3, (int) game.getResult(3));
        assertEquals(1, (int) game.getResult(4));

        // getResult(3) is still 3 after clear2, so the right answers carry over into the retry.
        game.clear2();
        assertEquals(3, (int) game.getResult(3));
        StringBuilder served = new StringBuilder();
        Element element;
        // The length cap stops the loop if getElement keeps returning questions.
        while ((element = game.getElement(3)) != null && served.length() < 40) {
            served.append(element.ID).append(' ');
            element.ANSWER_YOUR = element.ANSWER_CORRECT;
        }
        // Questions 4, 7 and 8 were already right, so the retry skips them and serves the five
        // that were missed.
        assertEquals("1 2 3 5 6 ", served.toString());
        // The 5 retried answers plus the 3 kept from the first round give 8.
        assertEquals(8, (int) game.getResult(3));
        // Question 9 was answered right, so section 4 now serves 10, its next unanswered question.
        assertEquals(10, game.getElement(4).ID);
    }
}
