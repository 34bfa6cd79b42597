/*
 * Serializable FAQ category with display data (title, color, image), a sort position and a list of
 * QuestionFaqEntity items. FaqDataEntity holds a list of these categories. All fields are set once
 * by the six-argument constructor and exposed only through getters. Serialization walks into the
 * question list, and QuestionFaqEntity is Serializable as well.
 */
package me.branevex.app.android.prod.domain.entity;

import java.io.Serializable;
import java.util.List;

public final class CategoryFaqEntity implements Serializable {

    private long id;
    private String title;
    private String color;
    private String image;
    /**
     * Sort position only; nothing in this class sorts categories by it.
     */
    private int order;
    private List<QuestionFaqEntity> questionFaqEntities;

    public CategoryFaqEntity(long id, String title, String color, String image, int order, List<QuestionFaqEntity> questionFaqEntities) {
        this.id = id;
        this.title = title;
        this.color = color;
        this.image = image;
        this.order = order;
        this.questionFaqEntities = questionFaqEntities;
    }

    /**
     * Leaves id and order 0 and all references null, so getQuestionFaqEntities can return null.
     */
    CategoryFaqEntity() {

    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public int getOrder() {
        return order;
    }

    public List<QuestionFaqEntity> getQuestionFaqEntities() {
        return questionFaqEntities;
    }

    /**
     * Includes the whole question list, so the output grows with the number of questions.
     */
    @Override
    public String toString() {
        return "CategoryFaqEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", color='" + color + '\'' +
                ", image='" + image + '\'' +
                ", order=" + order +
                ", questionFaqEntities=" + questionFaqEntities +
                '}';
    }
}
