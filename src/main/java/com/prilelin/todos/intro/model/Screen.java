/*
 * Navigation targets carried by NavigateToScreen. Every subtype is a stateless singleton except
 * ReadDocument, which carries a legal document type and compares by it. The transformer navigates
 * only to Registration and ManageTitle, both from the Title branches.
 */
package com.prilelin.todos.intro.model;

import com.prilelin.api.models.LegalDocument;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Screen {
  private Screen() {
  }

  // The marker parameter is unused; delegates to the private constructor.
  public Screen(DefaultConstructorMarker marker) {
    this();
  }

  public static final class Welcome extends Screen {
    /**
     * Singleton pattern shared by every stateless screen: a private constructor and one INSTANCE
     * built in the static initializer when the class is first used, so equality is identity.
     */
    public static final Welcome INSTANCE;

    private Welcome() {
    }

    static {
      Welcome instance = new Welcome();
      INSTANCE = instance;
    }
  }

  public static final class Registration extends Screen {
    public static final Registration INSTANCE;

    private Registration() {
    }

    static {
      Registration instance = new Registration();
      INSTANCE = instance;
    }
  }

  public static final class ManageTitle extends Screen {
    public static final ManageTitle INSTANCE;

    private ManageTitle() {
    }

    static {
      ManageTitle instance = new ManageTitle();
      INSTANCE = instance;
    }
  }

  /**
   * The remaining singletons, from Settings through Profile, all follow the same pattern and hold
   * no data.
   */
  public static final class Settings extends Screen {
    public static final Settings INSTANCE;

    private Settings() {
    }

    static {
      Settings instance = new Settings();
      INSTANCE = instance;
    }
  }

  public static final class Payment extends Screen {
    public static final Payment INSTANCE;

    private Payment() {
    }

    static {
      Payment instance = new Payment();
      INSTANCE = instance;
    }
  }

  public static final class Checklist extends Screen {
    public static final Checklist INSTANCE;

    private Checklist() {
    }

    static {
      Checklist instance = new Checklist();
      INSTANCE = instance;
    }
  }

  public static final class Upload extends Screen {
    public static final Upload INSTANCE;

    private Upload() {
    }

    static {
      Upload instance = new Upload();
      INSTANCE = instance;
    }
  }

  public static final class Microdeposits extends Screen {
    public static final Microdeposits INSTANCE;

    private Microdeposits() {
    }

    static {
      Microdeposits instance = new Microdeposits();
      INSTANCE = instance;
    }
  }

  public static final class Feedback extends Screen {
    public static final Feedback INSTANCE;

    private Feedback() {
    }

    static {
      Feedback instance = new Feedback();
      INSTANCE = instance;
    }
  }

  public static final class Insurance extends Screen {
    public static final Insurance INSTANCE;

    private Insurance() {
    }

    static {
      Insurance instance = new Insurance();
      INSTANCE = instance;
    }
  }

  public static final class Identity extends Screen {
    public static final Identity INSTANCE;

    private Identity() {
    }

    static {
      Identity instance = new Identity();
      INSTANCE = instance;
    }
  }

  public static final class Help extends Screen {
    public static final Help INSTANCE;

    private Help() {
    }

    static {
      Help instance = new Help();
      INSTANCE = instance;
    }
  }

  public static final class Lienholder extends Screen {
    public static final Lienholder INSTANCE;

    private Lienholder() {
    }

    static {
      Lienholder instance = new Lienholder();
      INSTANCE = instance;
    }
  }

  /**
   * The one screen with data: which legal document to show. Unlike NavigateToScreen, it makes no
   * null check, so type may be null.
   */
  public static final class ReadDocument extends Screen {
    /**
     * Not final, but assigned only by the constructors. The no-argument constructor leaves it
     * null.
     */
    private LegalDocument.Type type;

    public final LegalDocument.Type getType() {
      return this.type;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Screen.ReadDocument) {
          Screen.ReadDocument that = (Screen.ReadDocument)other;
          // Equality rests on type alone, so two instances with a null type are equal.
          if (Intrinsics.areEqual(this.type, that.type)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      LegalDocument.Type value = this.type;
      // The hash is just the type's hash, or 0 when type is null, which keeps it consistent with
      // equals.
      return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "ReadDocument(type=" + this.type + ")";
    }

    /**
     * Builds an instance with a null type, which then prints as ReadDocument(type=null).
     */
    protected ReadDocument() {
      super();
    }

    /**
     * Stores the given type as is, null included.
     */
    public ReadDocument(LegalDocument.Type type) {
      super();
      this.type = type;
    }
  }

  public static final class Finished extends Screen {
    public static final Finished INSTANCE;

    private Finished() {
    }

    static {
      Finished instance = new Finished();
      INSTANCE = instance;
    }
  }

  public static final class Loan extends Screen {
    public static final Loan INSTANCE;

    private Loan() {
    }

    static {
      Loan instance = new Loan();
      INSTANCE = instance;
    }
  }

  public static final class Summary extends Screen {
    public static final Summary INSTANCE;

    private Summary() {
    }

    static {
      Summary instance = new Summary();
      INSTANCE = instance;
    }
  }

  /**
   * Last of the stateless singletons. A new screen that carries data needs equality based on that
   * data, as ReadDocument has, since the singletons compare by identity.
   */
  public static final class Profile extends Screen {
    public static final Profile INSTANCE;

    private Profile() {
    }

    static {
      Profile instance = new Profile();
      INSTANCE = instance;
    }
  }
}
