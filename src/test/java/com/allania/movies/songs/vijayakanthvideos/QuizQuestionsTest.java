/*
 * Plays the quiz under Robolectric through its Next and Quit buttons and its package-visible
 * fields. It checks the question counter, the scoring toasts, the static tallies and the report
 * dialog. openQuiz builds QuizQuestions and idles the main looper so work posted during setup has
 * run, and text reads a field of the report by id.
 */
package com.allania.movies.songs.vijayakanthvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizQuestionsTest {

    static QuizQuestions openQuiz() {
        QuizQuestions quiz = Robolectric.buildActivity(QuizQuestions.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return quiz;
    }

    static String text(AlertDialog report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void quizScoresAnswersAndReportsAfterTheLast() throws Exception {
        QuizQuestions quiz = openQuiz();
        assertEquals("1 of 25", quiz.questionCount.getText().toString());
        assertTrue(quiz.questionText.getText().toString().endsWith(" Movie"));
        assertNotNull(WallpaperGridMenuTest.loadedImage(quiz.posterImage));
        RadioButton right = null;
        // Finds the option showing correctAnswer; if none matches, right stays null and the next
        // line throws.
        for (RadioButton option : new RadioButton[]{quiz.optionA, quiz.optionB, quiz.optionC, quiz.optionD})
            if (option.getText().toString().equals(quiz.correctAnswer))
                right = option;
        right.setChecked(true);
        // One Next click both scores the checked option and advances the counter, as the three
        // asserts below show.
        quiz.findViewById(R.id.nextquestion).performClick();
        assertEquals("Correct! Answer", ShadowToast.getTextOfLatestToast());
        assertEquals("2 of 25", quiz.questionCount.getText().toString());
        assertEquals("1", quiz.bottomScore.getText().toString());

        // Unanswered: counted, with no wrong-answer toast.
        for (int i = 2; i <= 25; i++)
            quiz.findViewById(R.id.nextquestion).performClick();
        // The latest toast is still the one from question 1, so none of the 24 unanswered clicks
        // showed a toast.
        assertEquals("Correct! Answer", ShadowToast.getTextOfLatestToast());
        // The 25th click ends the quiz with a report of 1 correct, 0 wrong and 24 unanswered.
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        assertEquals("1", text(report, R.id.corect2));
        assertEquals("0", text(report, R.id.wrong2));
        assertEquals("24", text(report, R.id.notanswer2));
        assertTrue(text(report, R.id.totalscore).endsWith(" 1 / 25"));
    }

    @Test
    public void wrongAnswerIsCountedWithItsToast() {
        QuizQuestions quiz = openQuiz();
        // Renaming option C makes it wrong, provided no film is named Nobody.
        quiz.optionC.setText("Nobody");
        quiz.optionC.setChecked(true);
        quiz.findViewById(R.id.nextquestion).performClick();
        assertEquals("Wrong Answer!..", ShadowToast.getTextOfLatestToast());
        // The tallies are static fields of QuizQuestions, so they outlive one activity and are
        // read from the class.
        assertEquals(1, QuizQuestions.wrongCount);
        assertEquals(0, QuizQuestions.correctCount + QuizQuestions.unansweredCount);
    }

    @Test
    public void quitReportsWithoutScoringAndCloseLeavesAfterTheAd() {
        // This first quiz leaves one unanswered question in the static tallies, which the next
        // report must not show.
        openQuiz().findViewById(R.id.nextquestion).performClick();
        // A new quiz starts from nothing.
        QuizQuestions quiz = openQuiz();
        quiz.optionA.setChecked(true);
        // Quit reports without scoring the checked option A, so all three counts stay 0.
        quiz.findViewById(R.id.buttonquit).performClick();
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("0", text(report, R.id.corect2));
        assertEquals("0", text(report, R.id.wrong2));
        assertEquals("0", text(report, R.id.notanswer2));

        // Pressing the report's positive button, then idling the looper to run whatever it posted,
        // must close the report and finish the quiz.
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(report.isShowing());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void optionsAreFourDifferentWithTheAnswer() {
        QuizQuestions quiz = openQuiz();
        // Fifty loads repeat the check over many questions; each load must show four distinct
        // texts, one of them the answer.
        for (int i = 0; i < 50; i++) {
            quiz.loadQuestion();
            java.util.Set<String> shown = new java.util.HashSet<>();
            for (RadioButton option : new RadioButton[]{quiz.optionA, quiz.optionB, quiz.optionC, quiz.optionD})
                shown.add(option.getText().toString());
            assertEquals(4, shown.size());
            assertTrue(shown.contains(quiz.correctAnswer));
        }
    }

    @Test
    public void posterIsFoundOnlyForFilmsThatHaveOne() {
        QuizQuestions quiz = openQuiz();
        // One film has a poster asset and one does not; assetExists must tell them apart.
        assertTrue(quiz.assetExists("posters/Captain Prabhakaran.webp"));
        assertFalse(quiz.assetExists("posters/Virudhagiri.webp"));
    }
}
