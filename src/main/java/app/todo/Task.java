package app.todo;

public class Task {
    public int taskId;
    public int status;
    public String text;
}
