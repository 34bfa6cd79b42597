/*
 * Concrete CategoryFaqResponseBody plus a Gson TypeAdapter that maps it to a JSON object with keys
 * id, title, color, image, order and questions. The adapter takes delegate adapters from the given
 * Gson at construction, including a list adapter built from a TypeToken so the element type
 * survives erasure. Reading starts each field at a default and overwrites it for each matching
 * key, skipping unknown keys. It then builds through the constructor, whose null checks reject a
 * category missing title, color or image unless defaults were set.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
final class AutoValue_CategoryFaqResponseBody extends $AutoValue_CategoryFaqResponseBody {

  AutoValue_CategoryFaqResponseBody(
      final long id,
      final String title,
      final String color,
      final String image,
      final int order,
      final List<QuestionFaqResponseBody> questionFaqList) {
    super(id, title, color, image, order, questionFaqList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CategoryFaqResponseBody> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<Integer> orderAdapter;
    private final TypeAdapter<List<QuestionFaqResponseBody>> questionFaqListAdapter;
    /**
     * Defaults apply to keys absent from the input; the primitive defaults are 0, and the question
     * list defaults to an empty list, so a category without "questions" still builds.
     */
    private long defaultId = 0L;
    private String defaultTitle = null;
    private String defaultColor = null;
    private String defaultImage = null;
    private int defaultOrder = 0;
    private List<QuestionFaqResponseBody> defaultQuestionFaqList = Collections.emptyList();

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.orderAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps List<QuestionFaqResponseBody> available at runtime,
      // so elements come back as that type instead of generic maps.
      this.questionFaqListAdapter = gson.getAdapter(new TypeToken<List<QuestionFaqResponseBody>>() {});
    }

    public GsonTypeAdapter setDefaultId(final long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(final String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultColor(final String defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    public GsonTypeAdapter setDefaultImage(final String defaultImage) {
      this.defaultImage = defaultImage;
      return this;
    }

    public GsonTypeAdapter setDefaultOrder(final int defaultOrder) {
      this.defaultOrder = defaultOrder;
      return this;
    }

    /**
     * Setting this to null means that input without "questions" fails in the constructor.
     */
    public GsonTypeAdapter setDefaultQuestionFaqList(final List<QuestionFaqResponseBody> defaultQuestionFaqList) {
      this.defaultQuestionFaqList = defaultQuestionFaqList;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CategoryFaqResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The primitive id and order are boxed to Long and Integer for the delegate adapters.
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("title");
      this.titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("color");
      this.colorAdapter.write(jsonWriter, object.color());
      jsonWriter.name("image");
      this.imageAdapter.write(jsonWriter, object.image());
      jsonWriter.name("order");
      this.orderAdapter.write(jsonWriter, object.order());
      // The list is written under "questions", not under the accessor name.
      jsonWriter.name("questions");
      this.questionFaqListAdapter.write(jsonWriter, object.questionFaqList());
      jsonWriter.endObject();
    }

    @Override
    public CategoryFaqResponseBody read(final JsonReader jsonReader) throws IOException {
      // A JSON null yields a null category after the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      String title = this.defaultTitle;
      String color = this.defaultColor;
      String image = this.defaultImage;
      int order = this.defaultOrder;
      List<QuestionFaqResponseBody> questionFaqList = this.defaultQuestionFaqList;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "id":
              // The Long that is read gets unboxed into the primitive, and Gson's Long adapter
              // returns null for a JSON null, so a null id here throws a NullPointerException.
              id = this.idAdapter.read(jsonReader);
              break;
          case "title":
              title = this.titleAdapter.read(jsonReader);
              break;
          case "color":
              color = this.colorAdapter.read(jsonReader);
              break;
          case "image":
              image = this.imageAdapter.read(jsonReader);
              break;
          case "order":
              // The same unboxing applies to order, so a JSON null order also throws.
              order = this.orderAdapter.read(jsonReader);
              break;
          case "questions":
              questionFaqList = this.questionFaqListAdapter.read(jsonReader);
              break;
          default:
              // Unknown keys are skipped together with their full value.
              jsonReader.skipValue();
              break;
        }
      }
      jsonReader.endObject();
      // Example: {"id":3,"title":"A","color":"c","image":"i"} yields id 3, order 0 and an empty
      // question list, since order and questions keep their defaults.
      return new AutoValue_CategoryFaqResponseBody(id, title, color, image, order, questionFaqList);
    }

  }

}
