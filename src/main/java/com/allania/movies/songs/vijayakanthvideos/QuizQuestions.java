/*
 * Runs a 25-question multiple-choice movie quiz. onCreate loads comma-separated records, splits
 * them into five parallel lists and shows the first random question. Each Next press scores the
 * checked option against correctAnswer, then loads another question or, after the last one, opens
 * the report dialog. The static tallies collect the score across questions. An interstitial ad is
 * loaded at start and shown on back, and closing it finishes the activity.
 */
package com.allania.movies.songs.vijayakanthvideos;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizQuestions extends AppCompatActivity {

    /**
     * Static, so the tallies outlive this activity; onCreate resets them as each quiz starts.
     */
    static int correctCount, wrongCount, unansweredCount;
    /**
     * Position of the current movie in the parallel lists, from which the correct answer is read.
     */
    int currentIndex;
    RadioGroup answerGroup;
    RadioButton optionA, optionB,optionC,optionD;
    /**
     * Each row is replaced by the split result, so its length is the record's field count.
     */
    String[] parsedRecords[];
    TextView questionCount, questionText, bottomScore;
    ArrayList<String> artistData;
    ArrayList<String> directors=new ArrayList<>();
    ArrayList<String> producers=new ArrayList<>();
    ArrayList<String> heroines=new ArrayList<>();
    ArrayList<String> releaseDates=new ArrayList<>();
    ArrayList<String> movieNames=new ArrayList<>();
    String[] options;
    String[] questionTemplates=new String[]{"Who is the Director of","Who is the Producer of","Who is the Heroine of","Release Date of"};
    /**
     * Zero-based, so the first question is shown as "1 of 25".
     */
    int questionIndex=0;
    ArtistDataLoader artistLoader;
    /**
     * Stored trimmed, because checkAnswer compares it with the trimmed option text.
     */
    String correctAnswer="";
    ImageView posterImage;
    AdRequest adRequest;
    /**
     * Null until a load succeeds and again after the ad is shown or fails. onBackPressed relies on
     * this to choose between showing the ad and leaving.
     */
    private InterstitialAd interstitialAd;

    // Moves the distinct entries to the front of the array in place and returns them as a new
    // array of the distinct count.
    static String[] removeDuplicates(String[] data){

        // Only the first four slots are read; {A, B, A, C} returns {A, B, C}. data needs at least
        // four entries, and a null among them throws NullPointerException.
        int index=0;
        for (int i=0;i<4;i++){
            int j=0;
            while (j<i){
                if (data[i].equals(data[j]))
                    break;
                j++;
            }
            if (j==i){
                data[index]=data[i];
                index++;
            }
        }
return Arrays.copyOf(data,index);
    }

    // Fills options from slot j on with entries of list not shown yet, in random order; slots stay
    // as they are once the list has no more.
    void fillOptions(List<String> list,int j){
        // Works on a copy, so shuffling leaves the caller's list in its stored order.
        List<String> pool=new ArrayList<>(list);
        Collections.shuffle(pool);
        for (String pick:pool)
            if (j<4 && !Arrays.asList(options).subList(0,j).contains(pick.trim()))
                options[j++]=pick.trim();
    }
    /**
     * The answer comes from the same index in the matching list, so the five lists must stay
     * parallel. options[3] holds the answer until shuffled; picks that repeat it or each other are
     * replaced by other entries of the list.
     */
    public void loadQuestion(){
        String currentQuestion=randomQuestionTemplate();
        currentIndex=randomIndex();
        questionText.setText(currentQuestion+" "+movieNames.get(currentIndex)+" Movie");
        String imagePath="file:///android_asset/posters/"+movieNames.get(currentIndex).trim()+".webp";
        // Glide takes the asset URL form, while AssetManager takes the path relative to assets.
        // Both name the same poster file.
        String posterAssetPath="posters/"+movieNames.get(currentIndex).trim()+".webp";
        boolean imageFound=assetExists(posterAssetPath);
        RequestBuilder<Drawable> posters;
        // A missing poster falls back to the noimage drawable instead of failing in Glide.
        if (imageFound){
            posters=Glide.with(getApplicationContext()).load(imagePath);}
        else {
            posters=Glide.with(getApplicationContext()).load(R.drawable.noimage);
        }
        posters.fitCenter().into(posterImage);

        questionCount.setText(questionIndex+1+" of 25");
        bottomScore.setText(""+correctCount);
        // The branch is picked by exact text equality, so these strings must match
        // questionTemplates.
        if (currentQuestion.equals("Who is the Director of")){
            // Three distractors are drawn at random indexes. They may equal the answer or each
            // other, which removeDuplicates then resolves.
            options[0]=directors.get(randomIndex()).trim();
            options[1]=directors.get(randomIndex()).trim();
            options[2]=directors.get(randomIndex()).trim();
            options[3]=directors.get(currentIndex).trim();

              correctAnswer=directors.get(currentIndex).trim();
            // Given {D1, D2, D1, D3}, temp is {D1, D2, D3}. Its length is 3, so those go back into
            // slots 0 to 2 and fillOptions picks one more director for slot 3.
            String temp[]=removeDuplicates(options);
          if (temp.length==4){
              options=temp;
          }
          else {
              int j=0;
              for (String element:temp){

                  options[j]=element;
                  j++;
              }
              fillOptions(directors,j);
          }
            // Without the shuffle the answer would always sit in slot 3 and show as option D.
            shuffleOptions();
        }
        else if (currentQuestion.equals("Who is the Producer of")){
            options[0]=producers.get(randomIndex()).trim();
            options[1]=producers.get(randomIndex()).trim();
            options[2]=producers.get(randomIndex()).trim();
            options[3]=producers.get(currentIndex).trim();


            correctAnswer=producers.get(currentIndex).trim();
            String temp[]=removeDuplicates(options);
            if (temp.length==4){
                options=temp;
            }
            else {
                int j=0;
                for (String element:temp){

                    options[j]=element;
                    j++;
                }
                fillOptions(producers,j);
            }
            shuffleOptions();
        }

        else if (currentQuestion.equals("Who is the Heroine of")){
            options[0]=heroines.get(randomIndex()).trim();
            options[1]=heroines.get(randomIndex()).trim();
            options[2]=heroines.get(randomIndex()).trim();
            options[3]=heroines.get(currentIndex).trim();


            correctAnswer=heroines.get(currentIndex).trim();
            String temp[]=removeDuplicates(options);
            if (temp.length==4){
                options=temp;
            }
            else {
                int j=0;
                for (String element:temp){

                    options[j]=element;
                    j++;
                }
                fillOptions(heroines,j);
            }
            shuffleOptions();
        }
        else if (currentQuestion.equals("Release Date of")){
            options[0]=releaseDates.get(randomIndex()).trim();
            options[1]=releaseDates.get(randomIndex()).trim();
            options[2]=releaseDates.get(randomIndex()).trim();
            options[3]=releaseDates.get(currentIndex).trim();


            correctAnswer=releaseDates.get(currentIndex).trim();
            String temp[]=removeDuplicates(options);
            if (temp.length==4){
                options=temp;
            }
            else {
                int j=0;
                for (String element:temp){

                    options[j]=element;
                    j++;
                }
                fillOptions(releaseDates,j);
            }
            shuffleOptions();
        }

        optionA.setText(options[0]);
        optionB.setText(options[1]);
        optionC.setText(options[2]);
        optionD.setText(options[3]);
    }


    public void checkAnswer(){
        // Starts true so that the unanswered case shows no "Wrong Answer" toast.
        boolean correct=true;
        if (optionA.isChecked()) {

            correct = optionA.getText().toString().trim().equals(correctAnswer);
            if (correct) {
                correctCount += 1;
                showToast("Correct! Answer");
            }
            else {wrongCount += 1;}
        } else if (optionB.isChecked()) {

            correct = optionB.getText().toString().trim().equals(correctAnswer);
            if (correct) {
                correctCount += 1;
                showToast("Correct! Answer");
            }
            else {wrongCount += 1;}
        } else if (optionC.isChecked()) {

            correct = optionC.getText().toString().trim().equals(correctAnswer);
            if (correct) {
                correctCount += 1;
                showToast("Correct! Answer");
            }
            else {wrongCount += 1;}
        }
       else if (optionD.isChecked()) {

             correct = optionD.getText().toString().trim().equals(correctAnswer);
            if (correct) {
                correctCount += 1;
                showToast("Correct! Answer");
            }
            else {wrongCount += 1;}

        }
       else{
        // No option checked counts as unanswered, neither right nor wrong.
        unansweredCount+=1;
       }
        if (!correct)
            showToast("Wrong Answer!..");

    }

    public boolean assetExists(String imagepath) {
        try {
            // Opening and closing the stream only probes for the file. An IOException, such as a
            // missing asset, means it is absent.
            AssetManager assetManager=getResources().getAssets();
            InputStream inputStream=assetManager.open(imagepath);
            inputStream.close();
            return true;

        } catch (IOException e) {
            return false;
        }
    }


    public void loadInterstitialAd(){
        InterstitialAd.load(this, getString(R.string.adunitid), adRequest, new
                InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // With no ad, back presses fall through to the default behaviour.
                        interstitialAd=null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd=ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The ad is only shown from onBackPressed, so closing it leaves
                                // the quiz.
                                super.onAdDismissedFullScreenContent();
                                interstitialAd=null;
                                finish();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd=null;
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }
                });
    }

    /**
     * The counts come from the static tallies, reset when this quiz started; the total is always
     * shown out of 25.
     */
    public void showReportDialog(){

        AlertDialog.Builder alertDialogBuilder=
                new AlertDialog.Builder(QuizQuestions.this);
         LayoutInflater layoutInflater =getLayoutInflater();
        View dialogView=layoutInflater.inflate(R.layout.quiz_custom_dialog,null);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setTitle("Report");
        alertDialogBuilder.setIcon(R.drawable.quizcompleted);

        alertDialogBuilder.setCancelable(false);
        // The IDs belong to views inside the inflated dialog layout, so they are looked up on
        // dialogView, not on the activity.
        TextView rightCount=dialogView.findViewById(R.id.corect2);
        TextView wrongCounts=dialogView.findViewById(R.id.wrong2);
        TextView unansweredCounts=dialogView.findViewById(R.id.notanswer2);
        TextView totalScores=dialogView.findViewById(R.id.totalscore);
       rightCount.setText(""+correctCount);
       wrongCounts.setText(""+wrongCount);
       unansweredCounts.setText(""+unansweredCount);
       totalScores.setText("Total Score  "+"     "+correctCount+" / 25");
        alertDialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Goes through onBackPressed, so a loaded ad is shown first and the activity
                // finishes when it closes. Without an ad, the default back applies.
                onBackPressed();

            }
        });

        alertDialogBuilder.show();
    }
    public void showToast(String message){

        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
    }

    public int randomIndex(){

        // The bound is the movie count. An empty list makes nextInt throw
        // IllegalArgumentException.
        Random random = new Random();
        return random.nextInt(movieNames.size());

    }

    public String randomQuestionTemplate(){
        Random random=new Random();
        return questionTemplates[random.nextInt(questionTemplates.length)];
    }

    public void shuffleOptions(){
        // Arrays.asList is a view backed by options, so the shuffle reorders options itself.
        // toArray then stores a copy of that order back into options.
        List<String> shuffledList = Arrays.asList(options);
        Collections.shuffle(shuffledList);
        options = shuffledList.toArray(new String[shuffledList.size()]);

    }
    public void parseArtistData(ArrayList<String> artistsValues){
        int i=0;
        parsedRecords=new String[artistsValues.size()][5];
        for (String rec:artistsValues){
            // Splits on every comma. A record with fewer than five fields makes addRecord throw
            // ArrayIndexOutOfBoundsException, and fields past the fifth are ignored.
            parsedRecords[i]=rec.split(",");
                addRecord(parsedRecords[i]);

            i++;
        }
    }
    /**
     * Appends one entry to each list at the same position, which keeps the five lists parallel.
     */
    public void addRecord(String temp[]){
        movieNames.add(temp[0]);
        releaseDates.add(temp[1]);
        directors.add(temp[2]);
        producers.add(temp[3]);
        heroines.add(temp[4]);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd!=null)
            interstitialAd.show(QuizQuestions.this);
        else
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_questions);
        // Clears the static tallies so a new quiz does not inherit the last one's score.
        correctCount = wrongCount = unansweredCount = 0;

            // A new activity starts with questionIndex 0, so ad setup runs on every onCreate.
            if (questionIndex==0) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {
                    }
                });
              // adRequest must exist before loadInterstitialAd passes it to InterstitialAd.load.
              adRequest = new AdRequest.Builder().
                      build();
                loadInterstitialAd();
            }
        artistLoader=new ArtistDataLoader();
       artistData=artistLoader.load(getString(R.string.artistdata),getApplicationContext());
        // Must come before loadQuestion, since randomIndex and the lists need the parsed records.
        parseArtistData(artistData);
        // Allocated before loadQuestion writes the four choices into it.
        options=new String[4];
        Button nextQuestion=findViewById(R.id.nextquestion);
        Button quit=findViewById(R.id.buttonquit);
        questionText=findViewById(R.id.question);
        questionCount=findViewById(R.id.questioncount);
        bottomScore=findViewById(R.id.bottomscore);
        posterImage=findViewById(R.id.movieposter);
        answerGroup=findViewById(R.id.answersgrp);
        optionA=findViewById(R.id.optionA);
        optionB=findViewById(R.id.optionB);
        optionC=findViewById(R.id.optionC);
        optionD=findViewById(R.id.optionD);
        // Runs after every view lookup, because it sets text on those views.
        loadQuestion();
        nextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkAnswer();
                        // At questionIndex 24, the 25th question, 24+2 is 26, which exceeds 25, so
                        // that answer ends the quiz.
                        if (questionIndex+2>25)
                            {
                                // Reset so the index starts from the first question if the dialog
                                // is left without finishing.
                                questionIndex=0;
                                showReportDialog();
                            }
                        else {


                            questionIndex+=1;

                            // Clears the choice so the previous selection is not scored against
                            // the next question.
                            answerGroup.clearCheck();
                            loadQuestion();
                        }

            }
        });
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the report without scoring the current question, so only answers already
                // submitted count.
                showReportDialog();
            }
        });
        }

}
