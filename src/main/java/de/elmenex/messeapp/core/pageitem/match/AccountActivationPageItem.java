/*
 * Opens the account activation screen and passes it an activation state and an optional code, both
 * set beforehand by the builder. The state starts at INIT and setActivationState rejects null, so
 * startActivity always has a state to send.
 */
package de.elmenex.messeapp.core.pageitem.match;

import android.content.Context;

import de.elmenex.messeapp.core.activities.AccountActivationActivity;
import de.elmenex.messeapp.core.activities.AccountActivationActivity_;
import de.elmenex.messeapp.core.request.RequestCode;
import de.elmenex.messeapp.core.pageitem.misc.ActivityPageItem;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountActivationPageItem
  extends ActivityPageItem
{
  @NotNull
  private AccountActivationActivity.AccountActivationState activationState = AccountActivationActivity.AccountActivationState.INIT;
  @Nullable
  private String activationCode;
  
  @Inject
  public AccountActivationPageItem() {}
  
  public final void setActivationState(@NotNull AccountActivationActivity.AccountActivationState paramAccountActivationState)
  {
    // Throws on null, which keeps activationState non-null.
    Intrinsics.checkParameterIsNotNull(paramAccountActivationState, "<set-?>");
    this.activationState = paramAccountActivationState;
  }
  
  public final void setActivationCode(@Nullable String paramString)
  {
    this.activationCode = paramString;
  }
  
  // Started from within the activation screen itself no result is awaited.
  @Override
  protected void startActivity()
  {
    AccountActivationActivity_.IntentBuilder_ localIntentBuilder_ = AccountActivationActivity_.intent((Context)getActivity()).activationState(this.activationState).accountEmail(this.activationCode);
    if ((getActivity() instanceof AccountActivationActivity)) {
      localIntentBuilder_.start();
    } else {
      // From any other screen the result comes back under the MATCH_CONNECTION request code.
      localIntentBuilder_.startForResult(RequestCode.MATCH_CONNECTION.code);
    }
  }

}
